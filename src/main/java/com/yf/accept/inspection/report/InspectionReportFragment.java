/*
 * Shows a task's question list for reporting and hands control to the hosting
 * InspectionTaskInfoActivity. When its view is built, it reads the task id from its arguments and
 * asks the activity to load the report data. The questions are later pushed back through
 * showQuestionList. The report button asks the activity to move on to the sending step.
 */
package com.yf.accept.inspection.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.FragmentInspectionReportBinding;
import com.yf.accept.inspection.adapter.TaskQuestionAdapter;
import com.yf.accept.inspection.bean.TaskQuestion;
import com.yf.accept.inspection.details.InspectionTaskInfoActivity;

import java.util.List;

public class InspectionReportFragment extends Fragment
        implements View.OnClickListener {
    private FragmentInspectionReportBinding mBinding;
    private InspectionTaskInfoActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentInspectionReportBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        // The host must be an InspectionTaskInfoActivity; any other host throws ClassCastException
        // on this cast.
        mActivity = (InspectionTaskInfoActivity) getActivity();
        mBinding.btnReport.setOnClickListener(this);
        mBinding.rvQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        // Without arguments there is no task id, so the fragment backs out through the activity.
        if(bundle == null){
            mActivity.onBackPressed();
            return;
        }
        String id = bundle.getString("id");
        mActivity.getReportData(id);
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.btnReport){
            if(mActivity != null) mActivity.intentToSend();
        }
    }

    public void showQuestionList(List<TaskQuestion> questionList) {
        // A new adapter is built on each call, replacing the previously shown list.
        TaskQuestionAdapter adapter = new TaskQuestionAdapter(questionList, mActivity);
        mBinding.rvQuestionList.setAdapter(adapter);
    }
}
