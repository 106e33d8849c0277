package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 班组 账项-主页实体类
 */
data class MainRecordTypeBean(
    //工时
    @SerializedName("work_hours")
    val workHours: String?,
    @SerializedName("work_day")
    val workDay: String?,
    @SerializedName("overtime_hours")
    val overtimeHours: String?,
    @SerializedName("overtime_day")
    val overtimeDay: String?,

    //金额
    @SerializedName("amounts")
    val amounts: String?,

    //笔数
    @SerializedName("total")
    val total: Int?
) : Serializable
