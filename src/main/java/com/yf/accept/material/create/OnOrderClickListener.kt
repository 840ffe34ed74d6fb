/*
 * Callbacks that an order card fires from its confirm and look-more buttons.
 */
package com.yf.accept.material.create

import com.yf.accept.material.bean.OrderInfo

interface OnOrderClickListener {

    fun onConfirm(info: OrderInfo)

    fun onLookMore(info: OrderInfo)
}
