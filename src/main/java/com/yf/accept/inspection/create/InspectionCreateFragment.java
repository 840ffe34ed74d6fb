/*
 * Form that holds the chosen company and line and forwards user actions to the hosting listener.
 * Tapping either name field asks the listener to open a picker. The picked values come back
 * through setCompany and setLineInfo and are drawn only when onResume runs refreshView. Submit
 * checks the company first and then the line, toasting for the first one missing.
 */
package com.yf.accept.inspection.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.yf.accept.databinding.FragmentInspectionCreateBinding;
import com.yf.accept.inspection.home.OnFragmentClickListener;
import com.yf.accept.material.bean.BaseInfo;

public class InspectionCreateFragment extends Fragment implements View.OnClickListener {

    private FragmentInspectionCreateBinding mBinding;
    private OnFragmentClickListener mOnFragmentClickListener;
    private BaseInfo mLineInfo, mCompany;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentInspectionCreateBinding.inflate(inflater, container, false);
        mBinding.tvCompanyName.setOnClickListener(this);
        mBinding.tvLineName.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every click is ignored, including the validation toasts on submit.
        if (mOnFragmentClickListener == null) return;
        if (view == mBinding.btnSubmit) {
            if (mCompany == null) {
                showMessage("请选择公司");
            } else if (mLineInfo == null) {
                showMessage("请选择条线");
            } else {
                // The company code travels in customData, which the presenter fills from the
                // company's code when it flattens the tree.
                mOnFragmentClickListener.toCreateNewTask(mCompany.getCustomData(), mLineInfo.getId());
            }
        } else if (view == mBinding.tvCompanyName) {
            mOnFragmentClickListener.toSelectCompany();
        } else if (view == mBinding.tvLineName) {
            mOnFragmentClickListener.toSelectLine();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * A null selection leaves the field's current text unchanged rather than clearing it.
     */
    private void refreshView() {
        if (mCompany != null) mBinding.tvCompanyName.setText(mCompany.getName());
        if (mLineInfo != null) mBinding.tvLineName.setText(mLineInfo.getName());
    }

    /**
     * Only stores the value. The label changes when refreshView next runs from onResume, so a call
     * made while the fragment is already resumed shows nothing until it resumes again.
     */
    public void setLineInfo(BaseInfo lineInfo) {
        this.mLineInfo = lineInfo;
    }

    public void setCompany(BaseInfo company) {
        this.mCompany = company;
    }

    public void setOnFragmentClickListener(OnFragmentClickListener listener) {
        this.mOnFragmentClickListener = listener;
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
