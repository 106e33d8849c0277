/*
 * Defines a Gson-mapped, Serializable option for how work and overtime are recorded. Its id
 * selects one of three counting modes, title and content hold display text, and isSelected carries
 * selection state. The companion declares the three mode ids and builds the fixed list of all
 * three options.
 */
package com.seltatra.record.scaffold.keel.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecordShowType (

    @SerializedName("is_selected")
    var isSelected: Boolean = false,

    //1：上班按工天加班按小时，2：上班加班按工天，3：上班加班按小时
    @SerializedName("id")
    var id: Int = TYPE_WORK_COUNT_OVER_TIME,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content")
    var content: String? = null

) : Serializable{
    companion object {

        /**
         * 上班按工天，加班按小时
         */
        const val TYPE_WORK_COUNT_OVER_TIME = 1

        /**
         * 上班加班按工天
         */
        const val TYPE_WORK_OVER_COUNT = 2

        /**
         * 上班按小时，加班按小时
         */
        const val TYPE_WORK_OVER_TIME = 3


        /**
         * Builds a new list on every access, so changing isSelected on one result never affects
         * later reads. Every entry starts unselected, and the entries appear in id order 1, 2, 3.
         */
        val recordShowTypeBean: List<RecordShowType> get() {
            val list = mutableListOf<RecordShowType>()
            // Title and content are passed by position after the named arguments, so they fill the
            // third and fourth parameters.
            list.add(
                RecordShowType(
                    isSelected = false,
                    id= TYPE_WORK_COUNT_OVER_TIME,
                    "上班按工天、加班按小时", "例：上班1个工，加班4小时"
                )
            )
            list.add(
                RecordShowType(
                    isSelected = false,
                    id= TYPE_WORK_OVER_COUNT,
                    "上班、加班按工天", "例：上班1个工，加班0.5个工"
                )
            )
            list.add(
                RecordShowType(
                    isSelected = false,
                    id= TYPE_WORK_OVER_TIME,
                    "上班、加班按小时","例：上班8小时，加班4小时"
                )
            )
            return list
        }
    }
}
