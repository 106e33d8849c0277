package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 班组-主页实体类
 */
data class MainRecordBean(
    @SerializedName("list")
    val list: List<MainRecordBean>?,
    /**
     * 上工类型
     */
    @SerializedName("work_type")
    val workType: MainRecordTypeBean?,

    /**
     * 考勤类型
     */
    @SerializedName("attendance_type")
    val attendanceType: MainRecordTypeBean?,
    /**
     * 承包类型
     */
    @SerializedName("contractor_type")
    val contractorType: MainRecordTypeBean?,
    /**
     * 借支类型
     */
    @SerializedName("borrow_type")
    val borrowType: MainRecordTypeBean?,
    /**
     * 平账类型
     */
    @SerializedName("balance_type")
    val balanceType: MainRecordTypeBean?,


    //时间，日期
    @SerializedName("work_date")
    val workDate: Int?,
    @SerializedName("is_note")
    val noteFlag: Int?, /////是否备注 1是 0否
    @SerializedName("is_rest")
    val restFlag: Int?,  /////班组假期 1是 0否
    @SerializedName("bill_num")//票据
    val billNum: Int?,
    @SerializedName("total")
    val total: MainRecordBean? = null,

    //上工人数
    @SerializedName("person_num")
    val personNum: Int?,

    //金额
    @SerializedName("amounts")
    val amounts: String? = null,

    //工时
    @SerializedName("work_hours")
    val workHours: String? = null,
    @SerializedName("work_day")
    val workDay: String? = null,
    @SerializedName("overtime_hours")
    val overtimeHours: String? = null,
    @SerializedName("overtime_day")
    val overtimeDay: String? = null
) : Serializable
