/*
 * Pairs a task type or unit name with an optional count and share.
 */
package com.yf.accept.check.bean

data class AnalysisInfo(val typeName: String?, //任务类型名称或则管辖所属单位

                        val num: Int? = null, //任务数量
                        val rate: String? = null //任务占比
)
