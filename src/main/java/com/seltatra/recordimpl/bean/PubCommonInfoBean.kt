/*
 * Carries a comment for Gson and Java serialization: its id, record type, project id, remark text
 * and image list, each under a snake_case JSON key.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubCommonInfoBean(
    @SerializedName("comment_id")
    var commentId: Long? = 0,
    @SerializedName("record_type")
    var recordType: Int = 0,//记录类型
    @SerializedName("pro_id")
    var proId: Long = 0,//项目ID
    @SerializedName("text")
    var text: String? = "",//备注
    @SerializedName("imgs")
    var imgs: List<String>? = null//图片
) : Serializable
