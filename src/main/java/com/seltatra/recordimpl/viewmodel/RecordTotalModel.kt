/*
 * Requests work record statistics and the record flow list from HttpRecordRepository and publishes
 * them through three read-only LiveData. Both request methods build a parameter map that leaves
 * out null or empty filters. Each then runs the repository call observed on the IO scheduler,
 * composes the business-error and loading transformers before subscribing, and hands the
 * subscription to add. Statistics responses branch on the statistics type: "all" goes through
 * getStatisticsTotalList, which filters the first entry's five category summaries into
 * mTotalListBean, and any other type posts the raw list to mTotalListInfo. Flow responses go to
 * mFlowListInfo.
 */
package com.seltatra.recordimpl.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.bean.RecordInfoBean
import com.seltatra.recordimpl.project.repo.HttpRecordRepository

import io.reactivex.schedulers.Schedulers

/**
 * @description: 记工统计、流水数据
 */
class RecordTotalModel(application: Application) : EasyAndroidViewModelKt(application) {


    private val mHttpRecordRepository = HttpRecordRepository()
    private val _mTotalListInfo = MutableLiveData<List<ListRecordTotalBean>>()
    private val _mTotalListBean = MutableLiveData<List<RecordInfoBean?>>()
    private val _mFlowListInfo = MutableLiveData<List<ListRecordTotalBean>>()

    val mTotalListInfo: LiveData<List<ListRecordTotalBean>> get() = _mTotalListInfo
    val mTotalListBean: LiveData<List<RecordInfoBean?>> get() = _mTotalListBean
    val mFlowListInfo: LiveData<List<ListRecordTotalBean>> get() = _mFlowListInfo

    /**
     * 从首条统计中按记工类型筛选各类汇总，未指定类型时全部保留
     */
    private fun getStatisticsTotalList(
        recordType: List<Int>?,
        list: List<ListRecordTotalBean>,
    ): List<RecordInfoBean?> {
        // Only list[0] is read, and an empty response posts an empty list.
        val result = arrayListOf<RecordInfoBean?>()
        if (list.isNotEmpty()) {
            val statisticsTotalBean = list[0]
            // With no type filter, each of the five categories is added even when its info is
            // null, which is why the element type is nullable. With a filter, a null info never
            // matches. For example, filter [1] with workInfo.recordType 1 and every other
            // category's type 2 keeps only workInfo.
            if (recordType.isNullOrEmpty() || recordType.contains(statisticsTotalBean.workInfo?.recordType)) {
                result.add(statisticsTotalBean.workInfo)
            }
            if (recordType.isNullOrEmpty() || recordType.contains(statisticsTotalBean.attendanceInfo?.recordType)) {
                result.add(statisticsTotalBean.attendanceInfo)
            }
            if (recordType.isNullOrEmpty() || recordType.contains(statisticsTotalBean.contractInfo?.recordType)) {
                result.add(statisticsTotalBean.contractInfo)
            }
            if (recordType.isNullOrEmpty() || recordType.contains(statisticsTotalBean.borrowInfo?.recordType)) {
                result.add(statisticsTotalBean.borrowInfo)
            }
            if (recordType.isNullOrEmpty() || recordType.contains(statisticsTotalBean.settlementInfo?.recordType)) {
                result.add(statisticsTotalBean.settlementInfo)
            }
        }
        // The list is posted as well as returned, and the statistics callback ignores the returned
        // value.
        _mTotalListBean.postValue(result)
        return result
    }

    fun getRecordStatistics(
        startDate: Int?,
        endDate: Int?, recordType: List<Int>? = null, proList: List<Long>? = null, type: String = "all",
    ) {

        val params = mutableMapOf<String, Any>()
        // A missing start or end date is sent as 0.
        params["start_date"] = startDate ?: 0
        params["end_date"] = endDate ?: 0
        // record_type is sent only when non-empty, and the same list also filters the "all" result
        // locally in getStatisticsTotalList.
        if (!recordType.isNullOrEmpty()) {
            params["record_type"] = recordType
        }
        if (!proList.isNullOrEmpty()) {
            params["pro_id"] = proList
        }
        params["statistics_type"] = type
        logE("getRecordCalendarData:${params} ")
        mHttpRecordRepository.recordStatistics(params)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // This is an exact string comparison, so "All" or any other value takes the
                // raw-list branch.
                if (type == "all") {
                    getStatisticsTotalList(recordType, it.result)
                } else {
                    _mTotalListInfo.postValue(it.result)
                }
                logE("getRecordCalendarData:${Gson().toJson(it.result)} ")
            }, {
                logE("getRecordCalendarData:exp ${it.message}")
            })?.let {
                add(it)
            }
    }

    fun getRecordFlow(
        startDate: Int, endDate: Int, recordType: List<Int>? = null, proList: List<Long>? = null,
    ) {

        val params = mutableMapOf<String, Any>()
        params["start_date"] = startDate
        params["end_date"] = endDate
        // Always asks for the first page of 20 entries, and no other page is requested here.
        params["pg"] = 1
        params["size"] = 20
        if (!recordType.isNullOrEmpty()) {
            params["record_type"] = recordType
        }
        if (!proList.isNullOrEmpty()) {
            params["pro_id"] = proList
        }
        logE("getRecordCalendarData:${params} ")
        mHttpRecordRepository.recordFlow(params)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                logE("----subscribeData-flow---AA--${it.result?.list}")
                // Posts null when the result or its list is null.
                _mFlowListInfo.postValue(it.result?.list)
                logE("getRecordCalendarData:${Gson().toJson(it.result)} ")
            }, {
                logE("getRecordCalendarData:exp ${it.message}")
            })?.let {
                add(it)
            }
    }
}
