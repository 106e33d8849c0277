/*
 * Carries one record's rendered data as a serializable class with mutable nullable properties,
 * read by Gson from the data_info object of RecordDetailInfoBean. Attendance quantities arrive as
 * strings, piece-work quantity and unit price as Float, and the amount as Double. The three flag
 * fields start at 0, and every other field starts at null.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The implicit no-argument constructor runs the initializers, so a missing flag key reads as 0
 * while an explicit JSON null still sets null.
 */
class RecordInfoBean : Serializable {

    /**
     * 渲染记录的类型
     */
    @SerializedName("record_type")
    var recordType: Int? = null

    /**
     * A fraction: the wage rules give amounts such as 81.25, and totals sum them to the cent.
     */
    @SerializedName("amounts")
    var amounts: Double? = null

    /**
     * Unlike the String date in RecordDetailInfoBean, this is an Int, so Gson fails on a value it
     * cannot read as a whole number.
     */
    @SerializedName("date")
    var date: Int? = null

    /**
     * 记录ID
     */
    @SerializedName("record_id")
    var recordId: Long? = null

    /**
     * 创建类型
     */
    @SerializedName("budget_type")
    var budgetType: Int? = null

    /**
     * 考勤-工时
     */
    @SerializedName("work_hours")
    var workHours: String? = null

    /**
     * 考勤-出勤日
     */
    @SerializedName("work_days")
    var workDays: String? = null

    /**
     * 考勤-加班时
     */
    @SerializedName("overtime_hours")
    var overtimeHours: String? = null

    /**
     * 考勤-加班日
     */
    @SerializedName("overtime_days")
    var overtimeDays: String? = null

    /**
     * 计件计量-计量单位
     */
    @SerializedName("units")
    var units: String? = null

    /**
     * 计件计量-计量数量
     */
    @SerializedName("quantities")
    var quantities: Float? = null

    /**
     * 计件计量-计量单价
     */
    @SerializedName("unitprice")
    var unitPrice: Float? = null

    /**
     * Has no doc, unlike the other flags, but it maps the same work_button_flag key that
     * PubRecordInfoBean holds.
     */
    @SerializedName("work_button_flag")
    var workButtonFlag: Int? = 0

    /**
     * 选择工时类型标志
     */
    @SerializedName("select_rest_type")
    var selectAmPmRestType: Int? = 0

    /**
     * The four half-day fields are strings here but Float in PubRecordInfoBean, so moving a value
     * such as "0.5" between them needs parsing.
     */
    @SerializedName("am_work_day")
    var amWorkDay: String? = null

    @SerializedName("am_work_hours")
    var amWorkHours: String? = null

    @SerializedName("pm_work_day")
    var pmWorkDay: String? = null

    @SerializedName("pm_work_hours")
    var pmWorkHours: String? = null

    /**
     * 加班按钮标志
     */
    @SerializedName("overtime_button_flag")
    var overtimeButtonFlag: Int? = 0

    /**
     * 当日当项目交易笔数
     */
    @SerializedName("transactions_num")
    var transactionsNum: Int? = null
}
