/*
 * Describes one selectable work amount for morning or afternoon entry, with selection flags.
 * workTime is either a positive hour count or a non-positive sentinel from the companion
 * constants: 0 for rest, negative values for one or half a workday. The companion builds picker
 * lists. getAmPmList puts the rest and half-day entries in front of the same half-hour steps that
 * getHourList returns.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description: 上下午记工 段 和 小时 的数据类
 */
data class WorkHourBean (
    @SerializedName("unit")var unit: String? = "",
    @SerializedName("work_time")var workTime: Float? = 0f,
    @SerializedName("one_time")var isSelectedOneTime: Boolean? = false, //选择上午或下午
    @SerializedName("zero_time")var isSelectedZeroTime: Boolean? = false, //选择上午或下午
    @SerializedName("is_selected")var isSelected: Boolean? = false //是否为选中项
): Serializable {
    companion object{
        /**
         * These sentinels share workTime with real hours, and the hour lists start at 0.5, so they
         * never collide.
         */
        var WORK_TIME_TYPE_REST = 0f //休息
        var WORK_TIME_TYPE_ONE = -1f //一个工
        var WORK_TIME_TYPE_HALF = -2f //半个工

        /**
         * 获取上下午 休息、半个工 及各小时，开始为休息
         */
        fun getAmPmList() : MutableList<WorkHourBean> {
            var mutableList = mutableListOf<WorkHourBean>()
            WORK_TIME_TYPE_REST.let {
                mutableList.add(WorkHourBean(workTime = it, unit = "休息"))
            }
            WORK_TIME_TYPE_HALF.let {
                mutableList.add(WorkHourBean(workTime = it, unit = "半个工"))
            }
            // 0.5 is exact in binary floating point, so the sum reaches 24.0 exactly and adds 48
            // hour entries, for 50 in total.
            var i = 0.5f
            while (i <= 24){
                mutableList.add(WorkHourBean(workTime = i, unit = "小时"))
                i += 0.5f
            }
            return mutableList
        }

        /**
         * 获取小时
         */
        fun getHourList() : MutableList<WorkHourBean> {
            // Yields the same 48 entries from 0.5 to 24.0, without the rest and half-day items.
            var mutableList = mutableListOf<WorkHourBean>()
            var i = 0.5f
            while (i <= 24){
                mutableList.add(WorkHourBean(workTime = i, unit = "小时"))
                i += 0.5f
            }
            return mutableList
        }
    }


}
