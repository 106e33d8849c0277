/*
 * Declares the two login requests as Retrofit POST endpoints. Each sends the caller's map as the
 * body and expects a RespRoot wrapper around the result type. The class-level annotations name the
 * base URL and the interceptors that the service factory attaches when it builds this interface.
 */
package com.seltatra.login.impl.net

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

/**
 * The base URL ends with a slash, which Retrofit requires when endpoint paths are relative, as
 * those in PathOfLogin are.
 */
@BaseUrlDec("https://api.app.example/")
@InterceptorDec(
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class
)
/**
 * @JvmSuppressWildcards keeps Map<String, Any> free of the wildcard that Retrofit rejects.
 */
@JvmSuppressWildcards
interface ApiOfLogin {

    /**
     * 获取验证码
     */
    @POST(PathOfLogin.USER_CODE)
    fun userCode(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>

    /**
     * 登录
     */
    @POST(PathOfLogin.USER_LOGIN)
    fun userLogin(@Body map: Map<String, Any>): Observable<RespRoot<UserInfoBean>>
}
