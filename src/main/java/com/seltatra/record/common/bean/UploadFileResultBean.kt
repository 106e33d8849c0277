package com.seltatra.record.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 文件上传结果：上传后的文件地址，顺序与上传的文件一致
 */
data class UploadFileResultBean(
    @SerializedName("url")
    var url: List<String>? = null
)
