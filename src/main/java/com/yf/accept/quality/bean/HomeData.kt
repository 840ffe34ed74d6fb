/*
 * Holds ten nullable integer counts in one immutable data class, with no defaults or derived
 * values.
 */
package com.yf.accept.quality.bean

/**
 * Each count must be given when constructing, and null is accepted for every one.
 */
data class HomeData(
    val waitDealNum: Int?,
    val dealingNum: Int?,
    val delayNum: Int?,
    val finishedNum: Int?,
    val handleCount: Int?,
    val underCount: Int?,
    val verifyCount: Int?,
    val completeCount: Int?,
    val auditCount: Int?,
    val backCount: Int?,
)
