/*
 * Asks the user five yes-or-no acceptance questions in a modal dialog and hands the answers to a
 * listener as a boolean array. Each answer starts as yes, and the dialog cannot be cancelled by
 * the back key or an outside tap. Only the confirm button delivers the answers; cancel just closes
 * it.
 */
package com.yf.accept.material.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yf.accept.common.utils.StringUtils;
import com.yf.accept.databinding.DialogAcceptanceResultBinding;

class AcceptanceResultDialog extends Dialog implements View.OnClickListener {

    private DialogAcceptanceResultBinding mBinding;

    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * The constructor is private, so this factory is the way to build the dialog; it also sets the
     * title text.
     */
    public static AcceptanceResultDialog newInstance(Context context, String title) {

        AcceptanceResultDialog dialog = new AcceptanceResultDialog(context);
        dialog.setTitle(title);
        return dialog;
    }

    private AcceptanceResultDialog(@NonNull Context context) {
        super(context);

        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBinding = DialogAcceptanceResultBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setCancelable(false);

        // Every question defaults to yes, so confirming without changes returns five true values.
        mBinding.rg1RbYes.setChecked(true);
        mBinding.rg2RbYes.setChecked(true);
        mBinding.rg3RbYes.setChecked(true);
        mBinding.rg4RbYes.setChecked(true);
        mBinding.rg5RbYes.setChecked(true);

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    /**
     * Takes a String, so it overloads Dialog's CharSequence version and writes to the layout's own
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        mBinding.tvTitle.setText(StringUtils.checkEmpty(title));
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener check, so both buttons close the dialog even when no
        // listener is set.
        dismiss();

        if (null == mOnConfirmClickListener) {
            return;
        }

        if (v == mBinding.btnConfirm) {
            // Index i holds the yes choice of question i + 1, following the numbering of the
            // groups.
            boolean[] results = new boolean[5];
            results[0] = mBinding.rg1RbYes.isChecked();
            results[1] = mBinding.rg2RbYes.isChecked();
            results[2] = mBinding.rg3RbYes.isChecked();
            results[3] = mBinding.rg4RbYes.isChecked();
            results[4] = mBinding.rg5RbYes.isChecked();

            mOnConfirmClickListener.onConfirm(results);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {

        void onConfirm(boolean[] results);
    }
}
