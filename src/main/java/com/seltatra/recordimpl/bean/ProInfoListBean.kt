/*
 * Pairs a status and selection flag with nested project info and two optional WageTplBean
 * templates, all readable by Gson. Several keys also accept camelCase spellings through alternate
 * names. Both classes implement Serializable, so Java serialization of a non-null template works
 * only if WageTplBean is serializable too.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProInfoListBean(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("pro_info")
    var proInfoBean: ProInfoBean?,
    @SerializedName("is_selected")
    var isSelected: Boolean,
    @SerializedName(value = "template_one", alternate = ["templateOne"])
    var tplOne: WageTplBean? = null,
    @SerializedName(value = "template_two", alternate = ["templateTwo"])
    var tplTwo: WageTplBean? = null
) : Serializable {
    companion object

    data class ProInfoBean(
        @SerializedName(value = "pro_id", alternate = ["proId"])
        var proId: Long? = 0,
        @SerializedName(value = "pro_name", alternate = ["proName"])
        var proName: String? = "",
        @SerializedName(value = "last_used")
        var lastUsed: Boolean = false,
        @SerializedName(value = "is_selected")
        var isSelected: Boolean = false
    ) : Serializable
}
