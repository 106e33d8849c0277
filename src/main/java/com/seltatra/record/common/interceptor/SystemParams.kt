package com.seltatra.record.common.interceptor

import com.seltatra.record.basic.net.SignUtil
import com.seltatra.record.common.token.UserInfoManager

/**
 * 系统参数：token、uid、time、sign
 *
 * time is the request time in epoch milliseconds; sign = SignUtil.getSign(token, time).
 */
internal fun systemParams(): Map<String, String> {
    val userInfoManager = UserInfoManager()
    val token = userInfoManager.readToken() ?: ""
    val time = System.currentTimeMillis().toString()
    return linkedMapOf(
        "token" to token,
        "uid" to (userInfoManager.readUid() ?: ""),
        "time" to time,
        "sign" to SignUtil.getSign(token, time)
    )
}
