/*
 * Maps one record row from JSON into nullable fields: a date string, an integer record type, and
 * separate info objects for work, contract, settlement, borrow, attendance, data, comment and
 * project. Each field stays null when its key is missing.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListRecordTotalBean : Serializable {
    @SerializedName("date")
    var date: String? = null

    /**
     * Plain integer code, and nothing in this class ties its value to which info field is filled.
     */
    @SerializedName("record_type")
    var recordType: Int? = null

    @SerializedName("work_info")
    var workInfo: RecordInfoBean? = null

    @SerializedName("contract_info")
    var contractInfo: RecordInfoBean? = null

    @SerializedName("settlement_info")
    var settlementInfo: RecordInfoBean? = null

    @SerializedName("borrow_info")
    var borrowInfo: RecordInfoBean? = null

    @SerializedName("attendance_info")
    var attendanceInfo: RecordInfoBean? = null

    @SerializedName("data_info")
    var dataInfo: RecordInfoBean? = null

    @SerializedName("comment_info")
    var commentInfo: RecordCommonInfoBean? = null

    /**
     * Typed as the nested ProInfoBean inside ProInfoListBean rather than a top-level class.
     */
    @SerializedName("pro_info")
    var proInfo: ProInfoListBean.ProInfoBean? = null
}
