/*
 * Modal text-entry dialog: newInstance builds it with the field prefilled, and the caller
 * registers a listener before showing it. Both buttons close the dialog, and only confirm passes
 * the field's current text to the listener.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.yf.accept.databinding.DialogInputNameBinding;

public class InputNameDialog extends Dialog implements View.OnClickListener {

    private DialogInputNameBinding mBinding;

    private OnConfirmClickListener mOnConfirmClickListener;

    public static InputNameDialog newInstance(Context context, String content) {
        InputNameDialog dialog =  new InputNameDialog(context);
        dialog.setContent(content);
        return dialog;
    }

    private InputNameDialog(Context context) {
        super(context);
        if (getWindow() == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mBinding = DialogInputNameBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Back press and outside taps cannot close it; only the two buttons do.
        setCancelable(false);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means cancel, and confirm without a listener, still close the dialog.
        dismiss();
        if (mOnConfirmClickListener == null) {
            return;
        }
        if (v == mBinding.btnConfirm) {
            // The text is passed as typed, untrimmed and possibly empty.
            String name = mBinding.editContent.getText().toString();
            mOnConfirmClickListener.onConfirm(name);
        }
    }
    public void setContent(String content) {
        mBinding.editContent.setText(content);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String content);
    }
}
