package com.seltatra.record.common.utils

import android.content.Context
import android.os.Build

/**
 * 请求头 User-Agent
 */
object UserAgentUtil {

    var userAgent: String = "record/android"
        private set

    /**
     * 初始化User-Agent：应用版本与设备信息
     */
    fun init(context: Context) {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: ""
        // OkHttp rejects header values outside printable ASCII, which some device names contain.
        userAgent = "record/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
            .replace(Regex("[^\\x20-\\x7e]"), "")
    }
}
