package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 记录的备注信息（备注ID、备注文字、备注图片）
 */
class RecordCommonInfoBean : Serializable {
    /**
     * 备注ID
     */
    @SerializedName("comment_id")
    var commentId: Long? = null

    /**
     * 备注
     */
    @SerializedName("text")
    var text: String? = null

    /**
     * 图片
     */
    @SerializedName("imgs")
    var imgs: List<String>? = null
}
