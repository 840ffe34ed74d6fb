/*
 * Signature dialog that either collects a drawn signature on a panel or shows a preset bitmap set
 * through setBitmap. Confirm hands the preset bitmap, or else the panel's current drawing, to the
 * listener, and cancel only closes.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.yf.accept.databinding.DialogSingNameBinding;

public class SignNameDialog extends Dialog implements View.OnClickListener {

    private DialogSingNameBinding mBinding;

    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * Preset signature; while null, confirm reads the drawing panel.
     */
    private Bitmap mBitmap;
    public static SignNameDialog newInstance(Context context) {
        return new SignNameDialog(context);
    }

    private SignNameDialog(Context context) {
        super(context);
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mBinding = DialogSingNameBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Only the two buttons can close it; back press does not.
        setCancelable(false);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so both buttons close the dialog even with no listener set.
        dismiss();
        if (mOnConfirmClickListener == null) {
            return;
        }
        if (v == mBinding.btnConfirm) {
            // The panel is read only when no bitmap is held. It is read again on every confirm,
            // so a reused dialog returns the latest drawing.
            Bitmap bitmap = mBitmap;
            if (bitmap == null) {
                bitmap = mBinding.drawSign.getPanelBitmap();
            }
            mOnConfirmClickListener.onConfirm(bitmap);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setBitmap(Bitmap bitmap){
        mBitmap = bitmap;
        // A null argument clears the preset but leaves the views as they are; a non-null one hides
        // the panel and shows the image instead.
        if (mBitmap != null) {
            mBinding.drawSign.setVisibility(View.GONE);
            mBinding.ivSign.setVisibility(View.VISIBLE);
            mBinding.ivSign.setImageBitmap(mBitmap);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(Bitmap bitmap);
    }
}
