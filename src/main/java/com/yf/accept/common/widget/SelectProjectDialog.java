/*
 * Single-choice project list dialog: newInstance copies the given ProjectInfo list in, each item
 * tap records its position, and confirm reports that position to the listener. The reported value
 * is an index into the list passed in, or -1 when no item was tapped. Cancel reports nothing.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.adapter.ProjectListAdapter;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.DialogSelectHouseBinding;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    private DialogSelectHouseBinding mBinding;

    private OnConfirmClickListener mOnConfirmClickListener;

    private final List<ProjectInfo> mPartList = new ArrayList<>();
    private ProjectListAdapter mAdapter;

    /**
     * -1 means nothing tapped yet; it is not reset on dismiss or when the list is replaced, so a
     * reused dialog reports the last tap.
     */
    private int mSelected = -1;


    public static SelectProjectDialog newInstance(Context context, List<ProjectInfo> houseInfoList) {
        SelectProjectDialog dialog = new SelectProjectDialog(context);
        dialog.setHouseList(houseInfoList);
        return dialog;
    }

    private SelectProjectDialog(Context context) {
        super(context);
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mBinding = DialogSelectHouseBinding.inflate(LayoutInflater.from(context));

        // Default heading, replaced by setTitle when it gets non-empty text.
        mBinding.tvTitle.setText("选择项目");
        mBinding.rvHouseList.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is built over mPartList, which setHouseList later fills in place.
        mAdapter = new ProjectListAdapter(context, mPartList);
        mAdapter.setOnItemClickListener(this);

        mBinding.rvHouseList.setAdapter(mAdapter);
        setContentView(mBinding.getRoot());
        setCancelable(false);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so cancel and a missing listener both end here with no callback.
        dismiss();
        if (mOnConfirmClickListener == null) {
            return;
        }
        if (v == mBinding.btnConfirm) {
            mOnConfirmClickListener.onConfirm(mSelected);
        }
    }

    public void setHouseList(List<ProjectInfo> partList) {
        // Elements are copied into this dialog's own list, so later changes to the caller's list
        // are not seen; the ProjectInfo objects themselves are shared.
        mPartList.clear();
        mPartList.addAll(partList);
        // mAdapter is null when the constructor returned early without a window.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onItemClick(int position) {
        mSelected = position;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(int selectedPos);
    }
}
