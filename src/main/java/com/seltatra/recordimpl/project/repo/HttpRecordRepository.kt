/*
 * A thin RxJava wrapper over ApiOfRecord that works like HttpProjectRepository. Each call fetches
 * the service from ApiManager.getAnnotationApiService, passes maps and ids through untouched and
 * applies subscribeOn(Schedulers.io()), so the request runs on the IO pool once subscribed.
 * Responses come back still wrapped in RespRoot, and no observeOn is applied, so subscribers pick
 * the delivery thread and unwrap errors themselves.
 */
package com.seltatra.recordimpl.project.repo

import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.recordimpl.bean.FlowListBean
import com.seltatra.recordimpl.bean.HomeCalenderBean
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.project.net.ApiOfRecord

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HttpRecordRepository {

    /**
     * The map becomes the POST body exactly as given; this layer adds and checks no keys.
     */
    fun addRecord(map: Map<String, Any>): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).addRecord(map)?.subscribeOn(Schedulers.io())
    }

    fun recordIndex(map: Map<String, Any>): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).recordIndex(map)?.subscribeOn(Schedulers.io())
    }

    fun recordCalendar(map: Map<String, Any>): Observable<RespRoot<HomeCalenderBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).recordCalendar(map)?.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other methods here, this one declares a non-null return and calls subscribeOn
     * directly.
     */
    fun recordDay(map: Map<String, Any>): Observable<RespRoot<List<ListRecordTotalBean>>> {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).recordDay(map).subscribeOn(Schedulers.io())
    }

    fun recordStatistics(map: Map<String, Any>): Observable<RespRoot<List<ListRecordTotalBean>>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).recordStatistics(map)?.subscribeOn(Schedulers.io())
    }

    fun recordFlow(map: Map<String, Any>): Observable<RespRoot<FlowListBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfRecord::class.java
        ).recordFlow(map)?.subscribeOn(Schedulers.io())
    }

    /**
     * recordId fills {record_id}; recordDelete and modifyRecord reach the same path with DELETE or
     * PUT.
     */
    fun recordDetail(recordId: Long): Observable<RespRoot<RecordDetailInfoBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfRecord::class.java)
            .recordDetail(recordId)?.subscribeOn(Schedulers.io())
    }

    fun recordDelete(recordId: Long): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfRecord::class.java)
            .recordDelete(recordId)?.subscribeOn(Schedulers.io())
    }

    /**
     * The map goes out as query parameters on a GET, and the result is a project, not a record.
     */
    fun lastRecordPro(map: Map<String, Any>): Observable<RespRoot<ProInfoListBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfRecord::class.java).lastRecordPro(map)
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * bodyMap is the PUT body for the record at recordId; the reply is a ResultBean, not the
     * updated record.
     */
    fun modifyRecord(recordId: Long, bodyMap: Map<String, Any>): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfRecord::class.java).modifyRecord(recordId,bodyMap)?.subscribeOn(Schedulers.io())
    }
}
