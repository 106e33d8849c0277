package com.seltatra.recordimpl.util

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 功能描述 流水项的样式
 */
class RecordBean(
    @SerializedName("item_view_type")
    var itemViewType: Int? = RecordInfo.ITEM_TYPE_DEFAULT,
    @SerializedName("item_type")
    var itemType: Int = RecordInfo.ITEM_DATE
) : Serializable
