package com.seltatra.login.impl.net.bean

/**
 * 用户信息：登录和获取用户信息接口返回
 */
class UserInfoBean(
    var uid: Long? = null,
    var token: String? = null,
    var phone: String? = null,
    var nickName: String? = null,
    var avatar: String? = null
)
