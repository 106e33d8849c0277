/*
 * Builds the short texts a record list shows: a type name from string resources, plus the work and
 * overtime lines, whose unit depends on the display mode. A null bean or a null or empty field
 * prints a dash instead of a number.
 */
package com.seltatra.recordimpl.util

import android.content.Context

import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.keel.bean.RecordShowType
import com.seltatra.recordimpl.bean.RecordInfoBean
import com.seltatra.recordimpl.constance.RecordConstance

object RecordUtil {
    fun getRecordStr(recordType: Int, context: Context): String {
        return when (recordType) {
            RecordConstance.RecordType.BORROWING_INT -> {
                context.getString(R.string.str_borrow)
            }
            RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY -> {
                context.getString(R.string.str_contract)
            }
            RecordConstance.RecordType.CONSTRACTOR_INT_DAY -> {
                context.getString(R.string.str_attendance)
            }
            RecordConstance.RecordType.HOUR_WORKER_INT -> {
                context.getString(R.string.str_hour)
            }
            else -> {
                // Any type outside the four listed falls back to the settlement name.
                context.getString(R.string.str_settlement)
            }
        }
    }

    fun getWorkTimeText(recordShowType: Int, bean: RecordInfoBean?): String {
        var workTimeStr = "上班：-"
        // Both day-count modes show workDays followed by the workday unit; every other mode shows
        // workHours followed by hours.
        if (recordShowType == RecordShowType.TYPE_WORK_COUNT_OVER_TIME) {
            // A non-empty value implies a non-null bean, so the safe call inside the concatenation
            // never prints null.
            if (!bean?.workDays.isNullOrEmpty()) {
                workTimeStr = "上班：" + bean?.workDays + "个工"
            }
        } else if (recordShowType == RecordShowType.TYPE_WORK_OVER_COUNT) {
            workTimeStr = if (!bean?.workDays.isNullOrEmpty()) {
                "上班：" + bean?.workDays + "个工"
            } else {
                "上班：-"
            }
        } else {
            workTimeStr = if (!bean?.workHours.isNullOrEmpty()) {
                "上班：" + bean?.workHours + "小时"
            } else {
                "上班：-"
            }
        }
        return workTimeStr
    }

    fun getOverTimeText(recordShowType: Int, bean: RecordInfoBean?): String {
        var overtimeStr = "加班：-"
        // Overtime switches to days only in TYPE_WORK_OVER_COUNT. TYPE_WORK_COUNT_OVER_TIME counts
        // work in days but overtime in hours, so workDays "1.5" with overtimeHours "2" shows 1.5
        // workdays and 2 hours.
        if (recordShowType == RecordShowType.TYPE_WORK_COUNT_OVER_TIME) {
            if (!bean?.overtimeHours.isNullOrEmpty()) {
                overtimeStr = "加班：" + bean?.overtimeHours + "小时"
            } else {
                overtimeStr = "加班：-"
            }
        } else if (recordShowType == RecordShowType.TYPE_WORK_OVER_COUNT) {
            if (!bean?.overtimeDays.isNullOrEmpty()) {
                overtimeStr = "加班：" + bean?.overtimeDays + "个工"
            } else {
                overtimeStr = "加班：-"
            }
        } else {
            if (!bean?.overtimeHours.isNullOrEmpty()) {
                overtimeStr = "加班：" + bean?.overtimeHours + "小时"
            } else {
                overtimeStr = "加班：-"
            }
        }
        return overtimeStr
    }
}
