/*
 * Shows the questions of one inspection task and lets the user mark finished ones or complete the
 * whole task. startIntent passes the task id as the "id" extra, and onCreate reads it back and
 * asks the presenter for the task. The presenter answers through showTaskInfo, showMessage and
 * submitState. The list adapter is only built once task data arrives, so tempSave does nothing
 * before then. Both save actions end in submitState, which closes the screen on success.
 */
package com.yf.accept.inspection.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.databinding.ActivityInspectionQuestionBinding;
import com.yf.accept.inspection.adapter.QuestionListAdapter;
import com.yf.accept.inspection.bean.QuestionAnswer;
import com.yf.accept.inspection.bean.QuestionStatus;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.inspection.bean.TaskQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InspectionQuestionActivity extends BaseActivity
        implements InspectionQuestionContract.View, View.OnClickListener {

    private ActivityInspectionQuestionBinding mBinding;
    private InspectionQuestionContract.Presenter mPresenter;
    /**
     * Null until showTaskInfo receives a non-empty list; tempSave checks for this before reading
     * answers.
     */
    private QuestionListAdapter mQuestionListAdapter;
    private String mTaskId;

    public static void startIntent(Context context, String taskId) {
        Intent intent = new Intent(context, InspectionQuestionActivity.class);
        intent.putExtra("id", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInspectionQuestionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.layoutTitle.tvTitle.setText("巡检问题");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mTaskId = getIntent().getStringExtra("id");
        // The presenter must exist before getTaskInfo is called; its result comes back through the
        // View methods below.
        mPresenter = new InspectionQuestionPresenter(this);
        mPresenter.getTaskInfo(mTaskId);
        mBinding.btnAllComplete.setOnClickListener(this);
        mBinding.btnTempSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (v == mBinding.btnTempSave) {
            tempSave();
        } else if (v == mBinding.btnAllComplete) {
            allComplete();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Hides any loading indicator first, since the presenter reports both errors and server
        // messages here.
        hideLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTaskInfo(TaskInfo info) {
        if (info == null) {
            return;
        }
        List<TaskQuestion> list = info.getDetailList();
        if (list == null || list.size() == 0) {
            return;
        }
        // Drops, in place, every question whose check result is 0, so the adapter and tempSave
        // only see the rest; check results 1, 0, 1 leave two rows.
        Iterator<TaskQuestion> it = list.listIterator();
        while (it.hasNext()){
            if(it.next().getCheckResult() == 0){
                it.remove();
            }
        }
        mQuestionListAdapter = new QuestionListAdapter(list, this, info.getStatus());
        mBinding.rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvQuestionList.setAdapter(mQuestionListAdapter);
        // The save buttons appear only when the task status equals the ordinal of
        // QuestionStatus.CHECKED.
        if (info.getStatus() == QuestionStatus.CHECKED.ordinal())
            mBinding.layoutButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitState(boolean state) {
        hideLoading();
        // Closes the screen only on success; on failure the user stays on the list.
        if (state) {
            onBackPressed();
        }
    }

    private void allComplete() {
        // Sends just the task id with no checks and no loading indicator; the reply arrives
        // through submitState and showMessage.
        mPresenter.allComplete(mTaskId);
    }

    private void tempSave() {
        if (TextUtils.isEmpty(mTaskId) || mPresenter == null || mQuestionListAdapter == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>(2);
        param.put("id", mTaskId);
        List<QuestionAnswer> answerList = new ArrayList<>();
        List<TaskQuestion> questionList = mQuestionListAdapter.getList();
        for(TaskQuestion question : questionList){
            // A question is sent only if it is marked finished (recheck result 1) and has no
            // recheck time yet; for questions with results 1 and no time, 1 with a time, and 0,
            // one answer is built.
            int result = question.getRecheckResult();
            // 1:完成，且尚无复查时间
            if(result == 1 && TextUtils.isEmpty(question.getRecheckTime())){
                QuestionAnswer answer = new QuestionAnswer(question.getId(),
                        null, result, question.getQuestionRemarks());
                answerList.add(answer);
            }
        }
        // With nothing to send, no request is made and only a prompt is shown.
        if(answerList.size() == 0){
            showMessage("请先选择完成了的问题");
            return ;
        }
        param.put("answerList", answerList);
        // Loading starts only after validation, and submitState or showMessage hides it again.
        showLoading();
        mPresenter.saveComplete(param);
    }
}
