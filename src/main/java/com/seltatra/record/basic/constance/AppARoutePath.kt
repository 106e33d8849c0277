/*
 * ARouter path constants naming the home, login and web page route targets.
 */
package com.seltatra.record.basic.constance

/**
 * 塘报ARouter路径管理
 */
object AppARoutePath {
    const val APP_HOME: String = "/app/main/index"
    const val LOGIN_HOME: String = "/login_impl/login/home"
    const val H5 : String = "/login_impl/login/wb"
}
