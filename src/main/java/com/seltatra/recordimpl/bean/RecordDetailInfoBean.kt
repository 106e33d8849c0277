/*
 * Gson-mapped container for a single record's details: a date string, a record type, and nested
 * project, comment, data and template objects, each staying null when its key is absent.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName

class RecordDetailInfoBean {
    @SerializedName("date")
    var date: String? = null

    @SerializedName("pro_info")
    var proInfo: ProInfoListBean.ProInfoBean? = null

    @SerializedName("comment_info")
    var commentInfo: RecordCommonInfoBean? = null

    @SerializedName("data_info")
    var dataInfo: RecordInfoBean? = null

    /**
     * The JSON key is template_info, not tpl, so renaming this property keeps mapping only while
     * the annotation stays.
     */
    @SerializedName("template_info")
    var tplBean: WageTplBean? = null

    /**
     * 记录类型
     */
    @SerializedName("record_type")
    var recordType: Int? = null
}
