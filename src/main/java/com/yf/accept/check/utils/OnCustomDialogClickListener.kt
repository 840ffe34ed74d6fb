/*
 * Receives the entered text when the input dialog's confirm button is pressed.
 */
package com.yf.accept.check.utils

interface OnCustomDialogClickListener {
    fun onConfirm(content: String?)
}
