/*
 * Callback invoked with the FunctionInfo of a clicked function entry.
 */
package com.yf.accept.quality.home

import com.yf.accept.quality.bean.FunctionInfo

interface OnFunctionClickListener {
    fun onFunctionClick(function: FunctionInfo)
}
