/*
 * Serializable order record with all fields nullable, so it can be passed through Bundle
 * arguments.
 */
package com.yf.accept.material.bean

import java.io.Serializable

data class OrderInfo(
    val id: String?,
    val code: String?,
    val orderItems: List<OrderItem>?,
    val supplierShopName: String?,
    val userMobile:String?
):Serializable
