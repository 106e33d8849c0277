/*
 * Holds constant path strings, one per screen: user info, settings, account cancellation and
 * feedback, all under one prefix.
 */
package com.seltatra.mine.arouter

object MineARoutePath {

    /**
     * 用户信息
     */
    const val MINE_USER_INFO = "/mine_impl/user_info"

    /**
     * 设置
     */
    const val MINE_SET = "/mine_impl/set"

    /**
     * 注销账号
     */
    const val MINE_CANCEL_ACCOUNT = "/mine_impl/cancel_account"

    /**
     * 意见反馈
     */
    const val MINE_FEEDBACK = "/mine_impl/feedback"
}
