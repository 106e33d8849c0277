/*
 * Watches every response for the expired-token business code. On a match it clears the saved login
 * through UserInfoManager and posts a logged-out event on the default EventBus; in every case it
 * returns the same response unchanged.
 */
package com.seltatra.record.common.interceptor

import com.seltatra.record.basic.interceptor.parseBusinessCode
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * 系统错误处理：登录失效时清除登录信息并通知退出登录
 *
 * The response goes back unchanged, so the tips transformer still shows its message.
 */
class RespSystemErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The check runs after the call returns, so the request itself is never changed.
        if (response.parseBusinessCode() == CODE_TOKEN_INVALID) {
            // Blocks until the cleared token is written, so requests sent after this one go out
            // without it.
            UserInfoManager().removeUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))
        }
        return response
    }

    companion object {
        /**
         * token失效
         */
        const val CODE_TOKEN_INVALID = 401
    }
}
