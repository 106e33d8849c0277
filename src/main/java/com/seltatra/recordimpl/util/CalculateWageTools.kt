/*
 * Turns worked hours into money from a WageTplBean. Regular hours are paid at the day wage divided
 * by hours per workday. Overtime is paid either at a fixed hourly amount or at the day wage
 * divided by overtime hours per workday. Both methods compute in BigDecimal at scale 10, rounding
 * down, and return zero for a missing template or a zero workday length.
 */
package com.seltatra.recordimpl.util

import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.constance.RecordConstance

import java.math.BigDecimal
import java.math.RoundingMode

//功能描述 计算每天的金额
class CalculateWageTools private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: CalculateWageTools? = null
        val instance: CalculateWageTools
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: CalculateWageTools().also { INSTANCE = it }
            }
    }

    fun calcDailyWorkMoney(workHour: Float, tpl: WageTplBean?): BigDecimal {
        if (null == tpl || 0f == (tpl.workTimeToWorkday ?: 0f)) {
            return BigDecimal("0")
        }
        // Floats pass through toString so BigDecimal gets the short decimal form rather than the
        // binary expansion. Example: 260 / 8 gives 32.5 per hour, and 4 hours give 130.
        val overTimeMoney = BigDecimal(tpl.workTimeMoney.toString()).divide(
            BigDecimal(
                tpl.workTimeToWorkday.toString()
            ), 10, RoundingMode.DOWN
        )
        return try {
            overTimeMoney.multiply(BigDecimal(workHour.toString())).setScale(
                10, RoundingMode.DOWN
            )
        } catch (e: ArithmeticException) {
            BigDecimal("0")
        }
    }

    fun calcDailyOverMoney(overHour: Float, tpl: WageTplBean?): BigDecimal {
        return try {
            if (null == tpl || 0f == (tpl.workTimeToWorkday ?: 0f) || overHour == 0f) {
                return BigDecimal("0")
            }
            // Day-based overtime: 260 / 6 gives 43.3333333333 per hour, so 2 hours give
            // 86.6666666666. A null or zero overTimeToWorkday divides by "0", and the catch
            // returns 0.
            if (null != tpl.overtimeType && tpl.overtimeType == RecordConstance.OverTimeType.OVER_TIME_DAY) {
                val overTimeMoney = BigDecimal(tpl.workTimeMoney.toString()).divide(
                    BigDecimal(
                        (tpl.overTimeToWorkday ?: 0).toString()
                    ), 10, RoundingMode.DOWN
                )
                return overTimeMoney.multiply(BigDecimal(overHour.toString())).setScale(
                    10, RoundingMode.DOWN
                )
            }
            // Hourly overtime: an overTimeMoney of 50 times 2 hours gives 100.
            val money = BigDecimal(tpl.overTimeMoney.toString()).multiply(
                BigDecimal(
                    overHour.toString()
                )
            ).setScale(10, RoundingMode.DOWN)
            return money
        } catch (e: ArithmeticException) {
            BigDecimal("0")
        }
    }
}
