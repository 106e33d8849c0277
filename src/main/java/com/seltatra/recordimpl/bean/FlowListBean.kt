/*
 * Wraps the JSON list field of ListRecordTotalBean entries, which is left null when the key is
 * absent.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlowListBean : Serializable {
    @SerializedName("list")
    var list: List<ListRecordTotalBean>? = null
}
