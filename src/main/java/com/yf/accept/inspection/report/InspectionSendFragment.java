/*
 * Collects the report options and the departments to notify, then hands them to
 * InspectionTaskInfoActivity to send. Two lists share DeptInfo objects: mDeptList holds every
 * department offered, filled by setDeptInfoList, and mSelectedList holds the chosen ones, which
 * the adapter shows directly. On confirm, the selection dialog's result rebuilds mSelectedList
 * from the marked entries of mDeptList. The radio buttons set mLevel and mCopy, which are sent
 * with the department codes.
 */
package com.yf.accept.inspection.report;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.R;
import com.yf.accept.databinding.FragmentInspectionSendBinding;
import com.yf.accept.inspection.adapter.DeptListAdapter;
import com.yf.accept.inspection.bean.DeptInfo;
import com.yf.accept.inspection.details.InspectionTaskInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class InspectionSendFragment extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        DeptListAdapter.OnDeptItemClickListener {
    private FragmentInspectionSendBinding mBinding;
    private InspectionTaskInfoActivity mActivity;
    private DeptListAdapter mDeptListAdapter;
    private final List<DeptInfo> mDeptList = new ArrayList<>();
    private final List<DeptInfo> mSelectedList = new ArrayList<>();
    /**
     * Urgency level sent with the report: 0 normal, 1 important, 2 urgent; starts at 0.
     */
    private int mLevel = 0;
    /**
     * Copy flag sent with the report: 1 for yes, 0 for no; starts at 1.
     */
    private int mCopy = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentInspectionSendBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        mBinding.btnReport.setOnClickListener(this);
        mActivity = (InspectionTaskInfoActivity) getActivity();
        mBinding.rbNormal.setOnCheckedChangeListener(this);
        mBinding.rbImportant.setOnCheckedChangeListener(this);
        mBinding.rbUrgent.setOnCheckedChangeListener(this);
        mBinding.rbYes.setOnCheckedChangeListener(this);
        mBinding.rbNo.setOnCheckedChangeListener(this);
        mBinding.rvDeptList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given mSelectedList itself, so changing that list and calling
        // notifyDataSetChanged is how the shown selection updates.
        mDeptListAdapter = new DeptListAdapter(mSelectedList, mActivity);
        mBinding.rvDeptList.setAdapter(mDeptListAdapter);
        mDeptListAdapter.setOnDeptItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.btnReport){
            if(mActivity != null){
                sendReport();
            }
        }
    }

    private void sendReport(){
        // 继续发送上报
        if(mSelectedList.size() == 0){
            // A report needs at least one department, so an empty selection stops here with a
            // toast.
            Toast.makeText(mActivity, "请选择涉及部门", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only department codes are sent; two selected departments give a two-item code list.
        List<String> deptIdList = new ArrayList<>();
        for(DeptInfo info : mSelectedList) {
            deptIdList.add(info.getCode());
        }
        mActivity.sendReport(mLevel, deptIdList, mCopy);
    }

    public void setDeptInfoList(List<DeptInfo> list){
        mDeptList.clear();
        // Replacing the offered departments also drops the current selection.
        mSelectedList.clear();
        if(list != null) {
            mDeptList.addAll(list);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked updates a value, so the unchecking of the previous
        // button in a group is ignored.
        if(isChecked && buttonView instanceof RadioButton){
            switch (buttonView.getId()){
                case R.id.rb_normal:
                    mLevel = 0;
                    break;
                case R.id.rb_important:
                    mLevel = 1;
                    break;
                case R.id.rb_urgent:
                    mLevel = 2;
                    break;
                case R.id.rb_yes:
                    mCopy = 1;
                    break;
                case R.id.rb_no:
                    mCopy = 0;
                    break;
            }
            Log.d("TAG", "onCheckedChanged: " + mLevel + " mCopy=" + mCopy);
        }
    }

    @Override
    public void onDeptDeleteClick(int position) {
        // The lookup must come before the removal, because position indexes mSelectedList. The
        // matching entry in mDeptList has changeState called on it; if none is found, only the
        // selection entry is removed.
        int index = mDeptList.indexOf(mSelectedList.get(position));
        if(index >= 0){
            mDeptList.get(index).changeState();
        }
        mSelectedList.remove(position);
        mDeptListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectDeptClick() {
        showSelectDeptDialog();
    }

    private void showSelectDeptDialog(){
        // The dialog copies mDeptList's references, so selection state changed on those objects in
        // the dialog is read back here on confirm.
        final SelectDeptDialog dialog = SelectDeptDialog.newInstance(mActivity, mDeptList);
        dialog.setOnConfirmClickListener(() -> {
            // Rebuilds the selection in mDeptList order from entries whose isSelected is true;
            // cancel leaves the selection unchanged.
            mSelectedList.clear();
            for(int i = 0; i < mDeptList.size(); i ++){
                if(mDeptList.get(i).isSelected()){
                    mSelectedList.add(mDeptList.get(i));
                }
            }
            mDeptListAdapter.notifyDataSetChanged();

        });
        dialog.show();
    }
}
