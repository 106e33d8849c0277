package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 首页总数据
 */
data class HomeCalenderBean(
    @SerializedName("day_list")
    var dayList: List<CalenderDataBean>?,
    @SerializedName("summary_info")
    var summaryInfo: SummaryInfoBean?,
) : Serializable {
}
