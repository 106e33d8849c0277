/*
 * Declares the Retrofit endpoints for creating, listing, reading, updating and deleting projects.
 * Each returns an RxJava Observable that wraps the body in RespRoot. PRO_DETAIL serves read,
 * update and delete, and only the HTTP method tells those three apart. The shown caller,
 * HttpProjectRepository, gets instances from ApiManager.getAnnotationApiService.
 */
package com.seltatra.recordimpl.project.net

import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.common.interceptor.RespSystemErrorInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToFormInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToHeaderInterceptor
import com.seltatra.recordimpl.bean.ProInfoListBean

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
 * Stops Kotlin from emitting wildcard generics for the Map<String, Any> parameters, so Retrofit
 * sees Map<String, Object> when it picks converters for them.
 */
@JvmSuppressWildcards
interface ApiOfProject {
    /**
     * Each map entry becomes a query parameter on this GET.
     */
    @GET(PathOfProject.PRO_LIST)
    fun getProList(@QueryMap map: Map<String, Any>): Observable<RespRoot<List<ProInfoListBean>>>
    @POST(PathOfProject.ADD_PRO)
    fun addPro(@Body map: Map<String, Any>): Observable<RespRoot<ProInfoListBean>>
    @GET(PathOfProject.PRO_DETAIL)
    fun getProDetail(@Path(value = "pro_id") proId: Long): Observable<RespRoot<ProInfoListBean>>
    /**
     * This uses the same path template as getProDetail and updatePro; switching the annotation's
     * method would turn a delete into a read or an update.
     */
    @DELETE(PathOfProject.PRO_DETAIL)
    fun deletePro(@Path(value = "pro_id")
                  proId: Long): Observable<RespRoot<ResultBean>>
    @PUT(PathOfProject.PRO_DETAIL)
    fun updatePro(@Path(value = "pro_id") proId: Long,@Body map: Map<String, Any>
    ): Observable<RespRoot<ProInfoListBean>>

}
