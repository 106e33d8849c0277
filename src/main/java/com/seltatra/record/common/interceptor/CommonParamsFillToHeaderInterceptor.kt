/*
 * Adds the shared request headers, the user agent, the channel from AppGlobal and a fixed
 * platform, to every request before it goes on.
 */
package com.seltatra.record.common.interceptor

import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.utils.UserAgentUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共参数放入请求头：User-Agent、渠道、平台
 */
class CommonParamsFillToHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any same-named header already on the request; AppGlobal must be
        // activated first or getInstance is null.
        val request = chain.request().newBuilder()
            .header("User-Agent", UserAgentUtil.userAgent)
            .header("channel", AppGlobal.getInstance().channel)
            .header("platform", "android")
            .build()
        return chain.proceed(request)
    }
}
