/*
 * Declares the Retrofit endpoints for records: adding, modifying, deleting and reading one record,
 * plus the home, calendar, day, statistics and flow queries. Those queries are POSTs with map
 * bodies rather than query strings, and lastRecordPro is the only method that sends its map as
 * query parameters. The class annotations are the same as ApiOfProject's, and HttpRecordRepository
 * is the caller shown.
 */
package com.seltatra.recordimpl.project.net

import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.common.interceptor.RespSystemErrorInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToFormInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToHeaderInterceptor
import com.seltatra.recordimpl.bean.FlowListBean
import com.seltatra.recordimpl.bean.HomeCalenderBean
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.RecordDetailInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

@BaseUrlDec("https://api.recordhost.example/")
@InterceptorDec(
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class
)
/**
 * Suppresses wildcard generics on the Map parameters so Retrofit sees a plain Map<String, Object>.
 */
@JvmSuppressWildcards
interface ApiOfRecord {
    @POST(PathOfRecord.addRecord)
    fun addRecord(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>

    /**
     * This is typed to return ResultBean, so callers receive only that generic result shape from
     * the home endpoint.
     */
    @POST(PathOfRecord.recordIndex)
    fun recordIndex(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>

    @POST(PathOfRecord.recordCalendar)
    fun recordCalendar(@Body map: Map<String, Any>): Observable<RespRoot<HomeCalenderBean>>

    @POST(PathOfRecord.recordDay)
    fun recordDay(@Body map: Map<String, Any>): Observable<RespRoot<List<ListRecordTotalBean>>>

    @POST(PathOfRecord.recordStatistics)
    fun recordStatistics(@Body map: Map<String, Any>): Observable<RespRoot<List<ListRecordTotalBean>>>

    @POST(PathOfRecord.recordFlow)
    fun recordFlow(@Body map: Map<String, Any>): Observable<RespRoot<FlowListBean>>

    /**
     * GET on this template reads a record and PUT on it, in modifyRecord, changes one.
     * recordDelete uses an identical template with DELETE.
     */
    @GET(PathOfRecord.recordDetail)
    fun recordDetail(@Path(value = "record_id") recordId: Long): Observable<RespRoot<RecordDetailInfoBean>>

    @DELETE(PathOfRecord.recordDelete)
    fun recordDelete(@Path(value = "record_id") recordId: Long): Observable<RespRoot<ResultBean>>

    /**
     * Sends bodyMap as query parameters because this is a GET, and returns a project bean, not a
     * record.
     */
    @GET(PathOfRecord.LAST_RECORD_PRO)
    fun lastRecordPro(@QueryMap bodyMap: Map<String, Any>): Observable<RespRoot<ProInfoListBean>>

    @PUT(PathOfRecord.recordDetail)
    fun modifyRecord(@Path(value = "record_id") recordId: Long, @Body bodyMap: Map<String, Any>): Observable<RespRoot<ResultBean>>
}
