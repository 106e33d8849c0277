/*
 * Copies the system params (token, uid, time, sign) into request headers, replacing any same-named
 * headers, with a freshly computed time and sign on each request.
 */
package com.seltatra.record.common.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 系统参数放入请求头
 */
class SystemParamsFillToHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        systemParams().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
