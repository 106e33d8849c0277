package com.seltatra.record.scaffold.permission

/**
 * 权限信息
 */
data class PermissionInfo(
    val title: String,
    val reason: String,
    val settingsHint: String
)
