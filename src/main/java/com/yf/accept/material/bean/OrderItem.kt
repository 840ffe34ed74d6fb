/*
 * Serializable order line holding a nullable material name and quantity.
 */
package com.yf.accept.material.bean

import java.io.Serializable

data class OrderItem(
    val buyNum: Float?,
    val goodsName: String?
) : Serializable
