package com.yf.accept.quality.bean

/**
 * 检查结果
 * @property checkerName 检查人姓名
 * @property checkTime 检查日期
 * @property checkResult 检查结果
 * @property checkRemarks 检查备注
 */
data class CheckResult(
    val checkerName: String?,
    val checkTime: String?,
    val checkResult: Int?,
    val checkRemarks: String? = null,
)
