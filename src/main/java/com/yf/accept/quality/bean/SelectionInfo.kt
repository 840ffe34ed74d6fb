package com.yf.accept.quality.bean

/**
 * Tree node: children holds nested entries of this same type, and may be null.
 */
data class SelectionInfo(
    val id: String?,
    val name: String?,
    val unit: String?,
    val maxNum: Int?,
    val nickName: String?,
    val unionId: String?,
    val children: List<SelectionInfo>?
)
