/*
 * Holds one check record as read-only nullable values, with generated equality and copying.
 */
package com.yf.accept.check.bean

/**
 * Any field, status included, may be null.
 */
data class CheckRecord(
    val id : String?,
    val areaName : String?,
    val partName : String?,
    val questionRemarks : String?,
    val headDeadline : String?,
    val timeName : String?,
    val completeTime : String?,
    val createTime : String?,
    val reason : String?,
    val status : Int?
)
