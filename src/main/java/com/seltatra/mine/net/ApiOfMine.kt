/*
 * Declares the user-profile, logout, account-cancellation and feedback endpoints as a Retrofit
 * interface returning RxJava Observables wrapped in RespRoot. The base URL and interceptor list
 * sit in annotations on the interface and not in code. HttpMineRepository obtains the service
 * through ApiManager.getAnnotationApiService.
 */
package com.seltatra.mine.net

import com.seltatra.login.impl.net.bean.UserInfoBean
import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.common.interceptor.RespSystemErrorInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToFormInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToHeaderInterceptor
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

@BaseUrlDec("https://api.app.example/")
@InterceptorDec(
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class
)
/**
 * Without this, the Kotlin Map<String, Any> parameters would compile to a wildcard Java type, and
 * Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface ApiOfMine {


    /**
     * 获取用户信息
     */
    @POST(PathOfMine.USER_INFO)
    fun getUserInfo(): Observable<RespRoot<UserInfoBean>>

    /**
     * 修改用户信息
     */
    @PUT(PathOfMine.USER_INFO)
    fun updateUserInfo(@Body map: Map<String, Any>): Observable<RespRoot<UserInfoBean>>


    /**
     * 登出
     */
    @POST(PathOfMine.USER_LOGIN_OUT)
    fun loginOut(): Observable<RespRoot<ResultBean>>


    /**
     * 注销账户
     */
    @POST(PathOfMine.CANCEL_ACCOUNT)
    fun cancelAccount(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>

    /**
     * 提交反馈
     */
    @POST(PathOfMine.FEEDBACK_SUBMIT)
    fun submitFeedback(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>
}
