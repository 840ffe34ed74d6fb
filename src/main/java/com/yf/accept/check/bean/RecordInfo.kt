package com.yf.accept.check.bean

/**
 * Description 记录信息
 */
data class RecordInfo(
    val formActionName: String?,  // 流程节点名称
    val userName: String?,  // 操作人
    val createTime: String?,  // 操作时间
    val formActionRemarks: String?,  // 备注
    val actionName: String?,  // 操作名称
    val delayRemarks: String?,  // 延期备注
    val approveRemarks: String?,  // 同意备注
)
