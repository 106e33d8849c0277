/*
 * Holds one wage template as a Gson-mapped, Serializable value: ids for the template, group,
 * project and two users, plus the workday conversions and prices for regular and overtime work.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ids read either key but Gson writes the snake_case one. All defaults give Kotlin a no-argument
 * constructor, so absent keys stay 0 while JSON null gives null.
 */
data class WageTplBean(
    @SerializedName(value = "tpl_id", alternate = ["tplId"])var tplId: Long? = 0,
    @SerializedName(value = "group_id", alternate = ["groupId"])var groupId: Long? = 0,
    @SerializedName(value = "pro_id", alternate = ["proId"])var proId: Long? = 0,
    @SerializedName(value = "main_uid", alternate = ["mainUid"]) var mainUid: Long? = 0,
    @SerializedName(value = "be_uid", alternate = ["beUid"])var beUid: Long? = 0,
    @SerializedName("work_to_workday")var workTimeToWorkday: Float? = 0f,//记工转为工天数
    @SerializedName("work_money")var workTimeMoney: Float? = 0f,//记工工价
    @SerializedName("overtime_to_workday")var overTimeToWorkday: Float? = 0f,//加班转为工天数
    @SerializedName("overtime_money")var overTimeMoney: Float? = 0f,//加班工价
    @SerializedName("record_type")var recordType: Int? = 0,//记录类型
    @SerializedName("over_time_type")var overtimeType: Int? = 0,//加班类型
): Serializable {
    companion object
}
