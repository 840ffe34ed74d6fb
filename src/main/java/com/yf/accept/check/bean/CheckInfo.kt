package com.yf.accept.check.bean

import com.yf.accept.material.bean.PictureInfo

/**
 * 功能：质检数据
 */
data class CheckInfo(
    val id : String?,
    val orderId : String?,
    val projectName : String?,
    val landName : String?,
    val buildName : String?,
    val unitName : String?,
    val floorName : String?,
    val roomName : String?,
    val checkPartName : String?,
    val questionRemarks : String?,
    val questionPicList : List<PictureInfo>?,
    val requireRemarks : String?,
    val headUserName : String?,
    val headDeadline : String?,
    val noHeadRemarks: String?,
    val auditTime : String?,
    val headRemarks : String?,
    val headPicList : List<PictureInfo>?,
    val laterRemarks: String?,
    val laterTime: String?,
    val createTime : String?,
    val status : Int?,
    val approveName : String?,
    val approveRemark : String?,
    val approveStatus : Int?,
    val approveTime : String?,
    val approveUserId : String?,
    val approveUserName : String?
)
