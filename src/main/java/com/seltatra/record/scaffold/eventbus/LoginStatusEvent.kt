package com.seltatra.record.scaffold.eventbus

/**
 * 登录状态变化事件
 */
class LoginStatusEvent(val isLogin: Boolean)
