package com.seltatra.login.impl.net

/**
 * No path starts with a slash, so each is appended to the base URL of ApiOfLogin.
 */
object PathOfLogin {
    /**
     * 获取验证码
     */
    const val USER_CODE = "api/auth/code"

    /**
     * 登录
     */
    const val USER_LOGIN = "api/auth/login"
}
