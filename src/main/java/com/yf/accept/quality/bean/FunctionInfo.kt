package com.yf.accept.quality.bean

/**
 * 功能区信息
 * @property subtitle 小标题
 * @property count 任务数量
 * @property state 状态
 */
data class FunctionInfo(
    val subtitle: String,
    val state: Int,
    val count: Int? = null
)
