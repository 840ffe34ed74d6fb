/*
 * A non-cancelable dialog that lists departments for choosing and reports a confirm press to a
 * listener. newInstance builds the view, then copies the given list into mPartList, which the
 * adapter displays. Either button dismisses the dialog, and only the confirm button notifies the
 * listener.
 */
package com.yf.accept.inspection.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.DialogSelectHouseBinding;
import com.yf.accept.inspection.adapter.DeptSelectAdapter;
import com.yf.accept.inspection.bean.DeptInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptDialog extends Dialog implements View.OnClickListener {
    private DialogSelectHouseBinding mBinding;
    private final List<DeptInfo> mPartList = new ArrayList<>();
    private DeptSelectAdapter mAdapter;
    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * Private, so callers go through newInstance, which also loads the list.
     */
    private SelectDeptDialog(@NonNull Context context) {
        super(context);
        // Without a window nothing is inflated, leaving mBinding and mAdapter null; setDeptList
        // checks mAdapter for this case.
        if(getWindow() == null){
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding = DialogSelectHouseBinding.inflate(LayoutInflater.from(context));
        mBinding.tvTitle.setText("选择部门");
        mBinding.rvHouseList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DeptSelectAdapter(context, mPartList);
        mBinding.rvHouseList.setAdapter(mAdapter);

        setContentView(mBinding.getRoot());
        // Back presses and outside touches do not close it, so the two buttons are the only way
        // out.
        setCancelable(false);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    public static SelectDeptDialog newInstance(@NonNull Context context, List<DeptInfo> list){
        SelectDeptDialog dialog = new SelectDeptDialog(context);
        dialog.setDeptList(list);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for both buttons; cancel, or a press with no listener set, only closes
        // the dialog.
        dismiss();
        if(mOnConfirmClickListener == null){
            return;
        }
        if(v == mBinding.btnConfirm){
            mOnConfirmClickListener.onConfirm();
        }
    }

    public void setDeptList(List<DeptInfo> partList) {
        mPartList.clear();
        // The list must not be null. Entries are copied by reference, so the caller's DeptInfo
        // objects are the ones shown.
        mPartList.addAll(partList);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public List<DeptInfo> getPartList() {
        // Returns the internal list itself, not a copy.
        return mPartList;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener{
        void onConfirm();
    }
}
