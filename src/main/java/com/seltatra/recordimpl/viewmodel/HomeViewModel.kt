/*
 * Loads the home screen data by month and by day. Each public method builds a parameter map and
 * calls one HttpRecordRepository endpoint. The response is observed on the IO scheduler, passes
 * through the business-error and loading transformers bound to this view model, and the
 * subscription is registered via add(). Calendar and daily-flow results are posted into
 * mHomeCalenderInfo and mFlowInfo, while getRecordIndexData writes no LiveData and only logs. The
 * methods share nothing but the repository and can be called in any order.
 */
package com.seltatra.recordimpl.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import com.seltatra.recordimpl.bean.HomeCalenderBean
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.project.repo.HttpRecordRepository

import io.reactivex.schedulers.Schedulers

class HomeViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mHttpRecordRepository = HttpRecordRepository()

    private val _mHomeCalenderInfo = MutableLiveData<HomeCalenderBean>()
    /**
     * 首页日历记工信息
     */
    val mHomeCalenderInfo: LiveData<HomeCalenderBean> get() = _mHomeCalenderInfo

    private val _mFlowInfo = MutableLiveData<List<ListRecordTotalBean>>()

    /**
     * 单日记工流水
     */
    val mFlowInfo: LiveData<List<ListRecordTotalBean>> get() = _mFlowInfo

    /**
     * 获取首页数据
     * @param year 年
     * @param month 月
     */
    fun getRecordIndexData(year: Int, month: Int) {
        // year and month go to the request as given, with no range check, so the month numbering
        // is whatever the caller uses.
        val map = mapOf(
            "year" to year,
            "month" to month,
        )
        Log.e("addRecordInfo",":$map ")
        mHttpRecordRepository.recordIndex(map)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                Log.e("addRecordInfo","addRecordInfo:2222 ")
            }, {
                Log.e("addRecordInfo","addRecordInfo:3333 "+it.message)
            })?.add()
    }

    /**
     * 获取首页日历数据
     * @param year 年
     * @param month 月
     */
    fun getRecordCalendarData(year: Int, month: Int) {
        val map = mapOf(
            "year" to year,
            "month" to month,
        )
        logE("getRecordCalendarData:$map ")
        mHttpRecordRepository.recordCalendar(map)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // Posted without a null check, unlike the daily flow below, so every successful
                // response replaces the calendar value.
                _mHomeCalenderInfo.postValue(it.result)
                logE("getRecordCalendarData:${Gson().toJson(it.result)} ")
            }, {
                logE("getRecordCalendarData:exp ${it.message}")
            })?.add()
    }

    /**
     * 每日记工流水
     * @param date 日期
     */
    fun getDailyFlow(date: String, pg: Int = 1, pgSize: Int = 100) {
        // date must be an all-digit string within Int range, or toInt throws NumberFormatException
        // here before any request starts. By default this asks for page 1 with size 100.
        val map = mapOf(
            "date" to date.toInt(),
            "pg" to pg,
            "size" to pgSize
        )
        logE("getRecordCalendarData:$map ")
        mHttpRecordRepository.recordDay(map)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // A null result leaves mFlowInfo holding its previous list rather than clearing
                // it.
                it.result?.let { result->
                    _mFlowInfo.postValue(result)
                }

                if (it.result != null){
                    logE("getRecordCalendarData:${Gson().toJson(it.result)} ")
                }
            }, {
                // Failures are only logged, so observers of mFlowInfo get no signal and keep the
                // last value.
                logE("getRecordCalendarData:exp ${it.message}")
            })?.add()
    }

}
