/*
 * Holds summary totals that Gson maps from JSON: days, hours and amounts as nullable text, plus a
 * transaction count defaulting to zero.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SummaryInfoBean(
    @SerializedName("work_days")
    var workDays: String?,

    @SerializedName("work_hours")
    var workHours: String?,

    @SerializedName("amounts")
    var amounts: String?,

    @SerializedName("transactions_num")
    var transactionsNum: Int = 0,
) : Serializable
