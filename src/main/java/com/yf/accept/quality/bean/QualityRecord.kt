/*
 * Immutable holder for one quality record's fields; every field is nullable, so any missing value
 * is held as null.
 */
package com.yf.accept.quality.bean

data class QualityRecord(
    val id: String?,
    val projectName: String?,
    val landName: String?,
    val buildName: String?,
    val partName: String?,
    val remarks: String?,
    val requireRemarks: String?,
    val repairDeadline: String?,
    val repairDelayTime: String?,
    val delayDay: Int?,
    val createTime: String?
)
