/*
 * Holds one quality inspection record as a data class in which every field is nullable, grouping
 * location, deadlines, problem and repair photos, and separate results for the acceptor, oversee
 * and group leader roles.
 */
package com.yf.accept.quality.bean

import com.yf.accept.material.bean.PictureInfo

/**
 * No property has a default, so a caller must pass every value, null included. The generated
 * equals, hashCode, copy and componentN functions cover all properties in declaration order.
 */
data class QualityInfo(
    val id:String?,//花名册id/检查id
    val projectName:String?,
    val landName:String?,
    val buildName:String?,
    val unitName:String?/*单元*/,
    val floorName:String?/*楼层名称*/,
    val roomName:String?/*房间*/,
    val partName:String?/*部位*/,
    val remarks:String?/*备注*/,
    val requireRemarks:String?/*要求*/,
    val repairDeadline:String?/*限定日期*/,
    val repairDelayTime:String?/*截至日期*/,
    val acceptorName:String?,
    val overseeName:String?,
    val workerName:String?/*责任班组*/,
    val workName:String?/*工序*/,
    val createTime:String?,
    val status:Int?/*状态*/,
    val questionPictureList:List<PictureInfo>?,
    val workerRepairPictureList:List<PictureInfo>?,
    val workerRepairRemarks:String?/*整改信息*/,
    val delayDate:String?/*延期日期*/,
    val delayReason:String?/*延期理由*/,
    val overseeId:String?/*监理id*/,
    val overseeResult:Int?/*监理验收情况*/,
    val overseeResultTime:String?,
    val acceptorId:String?/*提报人id*/,
    val acceptorResult: Int?/*提报人验收情况*/,
    val acceptorResultTime:String?,
    val groupLeaderId:String?/*板层长id*/,
    val groupLeaderName:String?/*板层长名称*/,
    val groupLeaderResult: Int?/*板层长验收情况*/,
    val groupLeaderResultTime:String?
)
