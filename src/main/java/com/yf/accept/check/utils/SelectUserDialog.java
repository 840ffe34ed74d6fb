/*
 * Modal dialog that lists BaseInfo items through a BaseInfoListAdapter and returns the tapped
 * index on confirm. newInstance builds the view and adapter, then copies the given list into
 * mPartList, which the adapter reads directly. Item taps only record the index in mSelected. The
 * confirm and cancel buttons both dismiss the dialog, and only confirm passes mSelected to the
 * OnConfirmClickListener.
 */
package com.yf.accept.check.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.DialogSelectHouseBinding;
import com.yf.accept.material.bean.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectUserDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    @NonNull
    private final List<BaseInfo> mPartList = new ArrayList<>();
    private DialogSelectHouseBinding mBinding;
    private BaseInfoListAdapter mAdapter;

    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * Stays -1 until an item is tapped, so confirming without a tap delivers -1.
     */
    private int mSelected = -1;

    private SelectUserDialog(@NonNull Context context) {
        super(context);
        // Without a window the constructor stops here, leaving mBinding and mAdapter null.
        if (getWindow() == null) {
            return;
        }
        //去除dialog默认边界
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding = DialogSelectHouseBinding.inflate(LayoutInflater.from(context));
        //弹窗标题
        mBinding.tvTitle.setText("选择项目");

        //房屋列表
        mBinding.rvHouseList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseInfoListAdapter(context, mPartList);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvHouseList.setAdapter(mAdapter);

        setContentView(mBinding.getRoot());
        // Back presses do not close the dialog; only its buttons do.
        setCancelable(false);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    public static SelectUserDialog newInstance(@NonNull Context context, @NonNull List<BaseInfo> houseList) {
        SelectUserDialog dialog = new SelectUserDialog(context);
        dialog.setHouseList(houseList);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before checking the listener, so either button closes the dialog even when no
        // listener is set.
        dismiss();
        if (mOnConfirmClickListener == null) {
            return;
        }
        //确认按钮
        if (view == mBinding.btnConfirm) {
            mOnConfirmClickListener.onConfirm(mSelected);
        }
    }

    public void setHouseList(@NonNull List<BaseInfo> list) {
        mPartList.clear();
        mPartList.addAll(list);
        // mAdapter is null when the constructor returned early, and notification is skipped then.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    @Override
    public void onItemClick(int position) {
        this.mSelected = position;
    }

    public void setTitle(String title) {
        // A null or empty title keeps the heading set in the constructor.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(int position);
    }
}
