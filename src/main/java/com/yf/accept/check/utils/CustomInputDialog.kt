/*
 * Shows a dialog with a title, one text field and cancel and confirm buttons, and hands the typed
 * text to a listener on confirm. The content view is inflated lazily and attached during
 * construction, so the setters below work any time after the constructor. When input is forced and
 * the field is empty, confirm shows the hint as a toast and keeps the dialog open. Every other
 * click dismisses it.
 */
package com.yf.accept.check.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.yf.accept.databinding.DialogCustomInputBinding

class CustomInputDialog(context: Context): Dialog(context), View.OnClickListener {

    private val mBinding: DialogCustomInputBinding by lazy { DialogCustomInputBinding.inflate(layoutInflater) }

    private var mListener: OnCustomDialogClickListener? = null
    //强制输入内容
    private var mForceInput = false

    init {
        initView()
    }

    private fun initView() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(mBinding.root)
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Cancel skips this branch and only dismisses, so the listener is never told about a
        // cancel.
        if (v === mBinding.btnConfirm) {
            val inputText = mBinding.editInput.text.toString()
            if (mForceInput && TextUtils.isEmpty(inputText)) {
                // The hint is reused as the warning text, so a forced dialog needs a hint that
                // reads as a prompt.
                showMessage(mBinding.editInput.hint.toString())
                return
            }
            mListener?.onConfirm(inputText)
        }
        dismiss()
    }

    fun setOnClickListener(listener: OnCustomDialogClickListener) {
        this.mListener = listener
    }

    fun setCustomTitle(title: String) {
        mBinding.textDialogTitle.text = title
    }

    /**
     * forceInput defaults to false, so calling this with only a hint also switches forced input
     * off again.
     */
    fun setInputHintText(hint: String, forceInput: Boolean = false) {
        mBinding.editInput.hint = hint
        mForceInput = forceInput
    }

    fun setCustomConfirmText(confirm: String) {
        mBinding.btnConfirm.text = confirm
    }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
