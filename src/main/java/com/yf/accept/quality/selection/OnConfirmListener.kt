/*
 * Callback for the item a user confirms; as a fun interface, it also accepts a lambda.
 */
package com.yf.accept.quality.selection

import com.yf.accept.quality.bean.SelectionInfo

fun interface OnConfirmListener {
    fun onConfirm(info: SelectionInfo)
}
