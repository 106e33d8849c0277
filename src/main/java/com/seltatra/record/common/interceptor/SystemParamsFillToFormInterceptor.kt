/*
 * Puts the system params (token, uid, time, sign) into the request where a form can hold them. GET
 * and DELETE get them as query parameters; url-encoded form bodies are rebuilt with the original
 * fields followed by the params. Every other request passes through unchanged.
 */
package com.seltatra.record.common.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 系统参数放入表单：GET/DELETE 的查询参数，以及 x-www-form-urlencoded 的请求体
 *
 * JSON and multipart bodies are left as they are; the header interceptor carries the params.
 */
class SystemParamsFillToFormInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        return when {
            request.method == "GET" || request.method == "DELETE" -> {
                val url = request.url.newBuilder()
                // setQueryParameter replaces any existing parameter of the same name instead of
                // adding a duplicate.
                systemParams().forEach { (name, value) -> url.setQueryParameter(name, value) }
                chain.proceed(request.newBuilder().url(url.build()).build())
            }

            body is FormBody -> {
                val form = FormBody.Builder()
                for (i in 0 until body.size) {
                    // The already-encoded names and values are copied with addEncoded, so they are
                    // not encoded a second time.
                    form.addEncoded(body.encodedName(i), body.encodedValue(i))
                }
                // systemParams is read again here, so time and sign are fresh for this request.
                systemParams().forEach { (name, value) -> form.add(name, value) }
                // The method is kept as it was; only the body is swapped.
                chain.proceed(request.newBuilder().method(request.method, form.build()).build())
            }

            else -> chain.proceed(request)
        }
    }
}
