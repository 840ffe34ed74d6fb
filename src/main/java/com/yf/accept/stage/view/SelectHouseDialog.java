/*
 * A dialog that lists parts through a PartListAdapter, with a title chosen by status and confirm
 * and cancel buttons. It is built through newInstance, which fills the list. Either button closes
 * it, and only confirm notifies the listener. Touching outside the dialog does not close it.
 */
package com.yf.accept.stage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.DialogSelectHouseBinding;
import com.yf.accept.stage.adapter.PartListAdapter;
import com.yf.accept.stage.bean.PartInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseDialog extends Dialog implements View.OnClickListener {

    private DialogSelectHouseBinding mBinding;
    private PartListAdapter mAdapter;
    private final List<PartInfo> mPartList = new ArrayList<>();
    private OnConfirmClickListener mOnConfirmClickListener;

    private int mStatus = 1;

    private SelectHouseDialog(@NonNull Context context) {
        super(context);

        // Without a window the constructor stops here, so mBinding and mAdapter stay null and
        // setStatus cannot be used.
        if (getWindow() == null)return;

        // A transparent window background, so only the layout's own background shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        mBinding = DialogSelectHouseBinding.inflate(LayoutInflater.from(context));
        mBinding.rvHouseList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with status 1, matching the field's default.
        mAdapter = new PartListAdapter(context,mPartList,mStatus);
        mBinding.rvHouseList.setAdapter(mAdapter);
        setContentView(mBinding.getRoot());
        //屏幕外点击无效
        this.setCancelable(false);

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    public static SelectHouseDialog newInstance(Context context,List<PartInfo> partList) {
        final SelectHouseDialog dialog = new SelectHouseDialog(context);
        dialog.setHouseList(partList);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so both buttons close the dialog even when no listener is set.
        dismiss();

        if (mOnConfirmClickListener == null) return;


        if (v == mBinding.btnConfirm) {
            mOnConfirmClickListener.onConfirm();
        }
    }

    public void setHouseList(List<PartInfo> partList) {
        mPartList.clear();
        // The caller's list is copied, so partList must not be null.
        mPartList.addAll(partList);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setStatus(int status) {
        mStatus = status;
        // Status 1 shows "选择合格部位"; any other value shows "选择不合格部位".
        mBinding.tvTitle.setText(mStatus == 1?"选择合格部位":"选择不合格部位");
        if (mAdapter != null) {
            mAdapter.setStatus(mStatus);
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

}
