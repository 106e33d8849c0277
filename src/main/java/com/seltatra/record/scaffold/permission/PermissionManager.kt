/*
 * Wraps PermissionX so a caller requests a list of permissions in one call and gets either a
 * success callback or the names still denied. The rationale and settings dialogs take their text
 * from PermissionConfig for just the permissions still denied. The three convenience methods pick
 * their lists from PermissionConfig and reduce the outcome to a single Boolean.
 */
package com.seltatra.record.scaffold.permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * 权限管理器
 * 提供统一的权限请求方法
 */
object PermissionManager {
    
    /**
     * 请求权限
     * 
     * @param activity FragmentActivity
     * @param permissions 要请求的权限列表
     * @param onGranted 权限被授予时的回调
     * @param onDenied 权限被拒绝时的回调
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: (List<String>) -> Unit = {}
    ) {
        // The chain only configures the request until request is called; its lambda is the one
        // place that reports the outcome.
        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = buildReasonMessage(deniedList)
                // Shown when a rationale is due; confirming asks again for deniedList, cancelling
                // ends the flow with those permissions denied.
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = buildSettingsMessage(deniedList)
                // Shown for permissions the user can no longer be asked for in-app; confirming
                // sends the user to the app's settings page.
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    "去设置",
                    "取消"
                )
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    onGranted()
                } else {
                    // deniedList holds only what is still denied, so with camera granted and
                    // storage refused, only the storage name is passed.
                    onDenied(deniedList)
                }
            }
    }
    
    
    /**
     * 构建权限请求原因消息
     */
    private fun buildReasonMessage(permissions: List<String>): String {
        val messages = permissions.mapNotNull { permission ->
            PermissionConfig.getPermissionInfo(permission)?.reason
        }
        // Texts are joined one per line in deniedList order; if none of the permissions has an
        // entry, the message is empty.
        return messages.joinToString("\n")
    }
    
    /**
     * 构建设置提示消息
     */
    private fun buildSettingsMessage(permissions: List<String>): String {
        val messages = permissions.mapNotNull { permission ->
            PermissionConfig.getPermissionInfo(permission)?.settingsHint
        }
        // Same join as the reason message, but with the settings hints.
        return messages.joinToString("\n")
    }
    
    /**
     * 请求相机权限
     */
    fun requestCameraPermission(
        activity: FragmentActivity,
        onResult: (Boolean) -> Unit
    ) {
        // Any denial becomes false; the denied names are not passed on.
        requestPermissions(
            activity = activity,
            permissions = PermissionConfig.getCameraPermissions(),
            onGranted = { onResult(true) },
            onDenied = { onResult(false) }
        )
    }
    
    /**
     * 请求存储权限（用于选择相册）
     * 使用 PermissionConfig 中定义的统一存储权限逻辑
     */
    fun requestStoragePermission(
        activity: FragmentActivity,
        onResult: (Boolean) -> Unit
    ) {
        requestPermissions(
            activity = activity,
            permissions = PermissionConfig.getStoragePermissions(),
            onGranted = { onResult(true) },
            onDenied = { onResult(false) }
        )
    }
    
    /**
     * 同时请求相机和存储权限
     * 注意：这里会同时请求相机和存储权限，适合需要同时使用相机和相册的场景
     */
    fun requestCameraAndStoragePermissions(
        activity: FragmentActivity,
        onResult: (Boolean) -> Unit
    ) {
        // Camera first, then the version-dependent storage permission, giving two names in one
        // request.
        val permissions = mutableListOf<String>().apply {
            addAll(PermissionConfig.getCameraPermissions())
            addAll(PermissionConfig.getStoragePermissions())
        }
        // onResult gets true only when both permissions are granted; refusing either gives false.
        requestPermissions(
            activity = activity,
            permissions = permissions,
            onGranted = { onResult(true) },
            onDenied = { onResult(false) }
        )
    }
}
