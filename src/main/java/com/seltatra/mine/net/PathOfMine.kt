/*
 * Holds the relative paths used by ApiOfMine; USER_INFO serves both the POST read and the PUT
 * update.
 */
package com.seltatra.mine.net

object PathOfMine {
    /**
     * 用户信息
     */
    const val USER_INFO = "api/user/info"


    /**
     * 退出登录
     */
    const val USER_LOGIN_OUT = "api/auth/logout"

    /**
     * 注销账户
     */
    const val CANCEL_ACCOUNT = "api/auth/loginoff"

    /**
     * 意见反馈
     */
    const val FEEDBACK_SUBMIT = "api/user/feedback/submit"

}
