/*
 * Holds one attendance or piece-work record as a serializable data class mapped to JSON through
 * Gson. Every property is a mutable constructor parameter with a default, so Kotlin also generates
 * a no-argument constructor. Properties whose keys are missing from the JSON then stay at 0, 0F or
 * an empty string. Equality, hashing and copy() cover all 18 properties.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys here are singular (work_day, overtime_day) and the values are Float, while
 * RecordInfoBean reads plural keys (work_days, overtime_days) as strings, so the same JSON does
 * not fill both beans alike.
 */
data class PubRecordInfoBean(
	/**
	 * 当前记录所属的考勤模板ID
	 */
	@SerializedName("tpl_id")
	var tplId: Long? = 0L,

	/**
	 * 创建类型
	 */
	@SerializedName("budget_type")
	var budgetType: Int = 0,

	/**
	 * 计量金额
	 */
	@SerializedName("amounts")
	var amounts: Float = 0F,

	/**
	 * 结算方式
	 */
	@SerializedName("bill_method")
	var billMethod: Int = 0,

	/**
	 * 标记是否属于编辑考勤结果逻辑
	 */
	@SerializedName("work_button_flag")
	var workButtonFlag: Int? = 0,

	/**
	 * 上下午选择类型
	 */
	@SerializedName("select_rest_type")
	var selectAmPmRestType: Int? = 0,

	/**
	 * 加班按钮是否可选
	 */
	@SerializedName("overtime_button_flag")
	var overtimeButtonFlag: Int? = 0,

	/**
	 * 工时
	 */
	@SerializedName("work_hours")
	var workHours: Float? = 0F,

	/**
	 * 出勤日
	 */
	@SerializedName("work_day")
	var workDay: Float? = 0F,

	/**
	 * 加班工时
	 */
	@SerializedName("overtime_hours")
	var overtimeHours: Float? = 0F,

	/**
	 * 加班日
	 */
	@SerializedName("overtime_day")
	var overtimeDay: Float? = 0F,

	/**
	 * 计件计量单位
	 */
	@SerializedName("units")
	var units: String? = "",

	/**
	 * 计件计量单价
	 */
	@SerializedName("unitprice")
	var unitprice: Float? = 0F,

	/**
	 * 计件计量数量
	 */
	@SerializedName("quantities")
	var quantities: Float? = 0F,

	/**
	 * 上午出勤日
	 */
	@SerializedName("am_work_day")
	var amWorkDay: Float? = 0F,

	/**
	 * 上午出勤工时
	 */
	@SerializedName("am_work_hours")
	var amWorkHours: Float? = 0F,

	/**
	 * 下午出勤日
	 */
	@SerializedName("pm_work_day")
	var pmWorkDay: Float? = 0F,

	/**
	 * 下午出勤工时
	 */
	@SerializedName("pm_work_hours")
	var pmWorkHours: Float? = 0F
) : Serializable
