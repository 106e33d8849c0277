/*
 * Supplies the default wage template for a record type and renders a template as text. Two methods
 * render HTML fragments with font color tags for the work and overtime settings, and one renders a
 * plain two-line summary. Every renderer first checks the template and workTimeToWorkday, prints
 * amounts through formatMoney with two decimals, and prints hours through the default-locale
 * NumberFormat, so 8.0 prints as 8. Overtime follows overtimeType: OVER_TIME_DAY derives an hourly
 * rate from the day wage, and any other or null type uses overTimeMoney.
 */
package com.seltatra.recordimpl.util

import android.content.Context
import android.text.TextUtils

import com.seltatra.record.basic.tools.ThemeUtils
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.constance.RecordConstance

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class WageTemplateUtil {

    /**
     * 根据不同的记账类型，获取默认的工资模板
     */
    fun getDefaultWageTemplateBean(
        accountsType: Int
    ): WageTplBean {
        val workBean = WageTplBean()
        // Only hour workers get preset amounts: 260 per day and 50 per overtime hour. Every type
        // gets day-based overtime, 8 hours per workday and 6 overtime hours per workday.
        if (accountsType == RecordConstance.RecordType.HOUR_WORKER_INT) {
            workBean.workTimeMoney = 260.toFloat()
            workBean.overTimeMoney = 50.toFloat()
        } else {
            workBean.workTimeMoney = 0.toFloat()
            workBean.overTimeMoney = 0.toFloat()
        }
        workBean.overtimeType = RecordConstance.OverTimeType.OVER_TIME_DAY
        workBean.workTimeToWorkday = 8.toFloat()
        workBean.overTimeToWorkday = 6.toFloat()
        workBean.recordType = accountsType
        return workBean
    }

    /**
     * 格式化金额
     */
    fun formatMoney(startVal: Double): String {
        try {
            val decimalFormat = DecimalFormat("0.00")
            val number = startVal.toString()
            if (!TextUtils.isEmpty(number)) {
                // The distance from the dot to the end includes the dot. So "1.5" gives 2 and
                // keeps the default mode, while "2.125" gives 3 and switches to HALF_UP, printing
                // 2.13 instead of the half-even 2.12.
                val position = number.indexOf(".")
                val length = number.length - position
                if (length > 2) {
                    decimalFormat.roundingMode = RoundingMode.HALF_UP
                }
            }
            return decimalFormat.format(startVal)
        } catch (e: Exception) {
            e.printStackTrace()
            return "0.00"
        }
    }

    /**
     * 当前设置的上班工时模板
     */
    fun getWorkTimeDetailWage(btWageTemplate: WageTplBean?, context: Context): String {
        if (btWageTemplate == null || 0f == (btWageTemplate.workTimeToWorkday ?: 0f)) {
            return "0元/个工"
        }
        val builder = StringBuilder("")

        val workTimeMoney = btWageTemplate.workTimeMoney?.toDouble() ?: 0.0

        val workTimeToWorkday = btWageTemplate.workTimeToWorkday ?: 0F

        // Example with 260 and 8: the themed amount 260.00, then the per-workday unit, then a grey
        // note that 8 hours count as one workday. Without money, only the hours note is shown.
        if (workTimeMoney > 0) {//如果工时按金额算的
            builder.append("<font color='${ThemeUtils.themeColor2String(context)}'>")
                .append(
                    formatMoney(
                        workTimeMoney
                    )
                )
                .append("</font><font color='#3333333'>元/个工</font>")
                .append("<font color='#666666'>（")
            builder.append(NumberFormat.getInstance().format(workTimeToWorkday.toDouble()))
                .append("小时算1个工）</font>")
        } else {
            builder.append("<font color='#333333'>")
                .append(NumberFormat.getInstance().format(workTimeToWorkday.toDouble()))
                .append("小时算1个工</font>")
        }
        return builder.toString()
    }

    /**
     * 当前设置的加班工时模板
     */
    fun getOverTimeDetailWage(btWageTemplate: WageTplBean?, context: Context): String {
        // This guard truncates to Int, so a value below 1, such as 0.5, also returns the
        // placeholder, and a null value passes through.
        if (btWageTemplate == null || btWageTemplate.workTimeToWorkday?.toInt() == 0) {
            return "0元/小时"
        }
        val stringBuilder = StringBuffer()
        val workTimeMoney = btWageTemplate.workTimeMoney?.toDouble()

        val overTimeType = btWageTemplate.overtimeType
        // Hourly overtime shows overTimeMoney per hour when it is positive; otherwise it shows
        // only the by-hour note.
        if (overTimeType == null || overTimeType != RecordConstance.OverTimeType.OVER_TIME_DAY) {
            val overTimeMoney = btWageTemplate.overTimeMoney?.toDouble() ?: 0.0
            if (overTimeMoney > 0) {
                stringBuilder.append("<font color='${ThemeUtils.themeColor2String(context)}'>")
                    .append(formatMoney(overTimeMoney))
                    .append("</font><font color='#3333333'>元/小时</font>")
                    .append("<font color='#666666'>（按小时算）</font>")
            } else {
                stringBuilder.append("<font color='#333333'>按小时算</font>")
            }
        } else {
            val overTimeToWorkday = btWageTemplate.overTimeToWorkday?.toDouble() ?: 0.0
            // Day overtime shows workTimeMoney / overTimeToWorkday per hour, for example 260 / 6
            // prints 43.33, followed by the hours-per-workday note. Without money or overtime
            // hours, only the note remains.
            if (workTimeMoney != null && workTimeMoney > 0 && overTimeToWorkday > 0) {
                stringBuilder.append("<font color='${ThemeUtils.themeColor2String(context)}'>")
                    .append(formatMoney(workTimeMoney / overTimeToWorkday))
                    .append("</font><font color='#3333333'>元/小时</font>")
                    .append("<font color='#666666'>（")
                stringBuilder.append(NumberFormat.getInstance().format(overTimeToWorkday))
                    .append("小时算1个工&nbsp;&nbsp;&nbsp;按工天算）</font>")
            } else {

                stringBuilder.append("<font color='#333333'>")
                    .append(NumberFormat.getInstance().format(overTimeToWorkday))
                    .append("小时算1个工&nbsp;&nbsp;&nbsp;按工天算</font>")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 获取工资模板的字符串
     */
    fun getWageTemplateString(btWageTemplate: WageTplBean?, context: Context): String {
        if (btWageTemplate == null || 0f == (btWageTemplate.workTimeToWorkday ?: 0f)) {
            return ""
        }
        // With an hour worker's defaults this builds two lines: work as one workday of 8 hours at
        // 260.00, then overtime as one workday of 6 hours. The day-based overtime line shows no
        // amount; the hourly line shows overTimeMoney per hour even when it is 0.00.
        val stringBuilder = StringBuilder("上班：")
        val workTimeMoney = btWageTemplate.workTimeMoney?.toDouble() ?: 0.0
        val workTimeToWorkday = btWageTemplate.workTimeToWorkday?.toDouble() ?: 0.0
        stringBuilder.append("1个工" + NumberFormat.getInstance().format(workTimeToWorkday) + "小时")
        if (workTimeMoney > 0) {
            stringBuilder.append(formatMoney(workTimeMoney) + "元")
        }
        stringBuilder.append("\n")
            .append("加班：")
        val overTimeType = btWageTemplate.overtimeType
        if (overTimeType == null || overTimeType != RecordConstance.OverTimeType.OVER_TIME_DAY) {
            val overTimeMoney = btWageTemplate.overTimeMoney
            stringBuilder.append(formatMoney(overTimeMoney?.toDouble() ?: 0.0) + "元/小时")
        } else {
            val overTimeToWorkday = "1个工" + NumberFormat.getInstance()
                .format(btWageTemplate.overTimeToWorkday?.toDouble() ?: 0)
            stringBuilder.append(overTimeToWorkday + "小时")
        }
        return stringBuilder.toString()
    }
}
