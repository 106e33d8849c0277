/*
 * Holds the user-facing texts for camera and storage permissions and picks which permission names
 * each feature requests. PermissionManager reads the texts for its dialogs and asks the two list
 * methods what to request, so the storage choice per Android version is kept in one place.
 */
package com.seltatra.record.scaffold.permission

import android.Manifest
import android.os.Build

/**
 * 权限配置
 * 定义各权限的友好说明
 */
object PermissionConfig {
    
    /**
     * 权限说明映射
     */
    private val permissionMessages = mapOf(
        Manifest.permission.CAMERA to PermissionInfo(
            title = "相机权限",
            reason = "为了让您能够拍摄头像、记工备注照片或意见反馈图片，我们需要使用您的相机权限",
            settingsHint = "请在设置中开启相机权限，以便正常使用拍照功能"
        ),
        Manifest.permission.READ_EXTERNAL_STORAGE to PermissionInfo(
            title = "存储权限",
            reason = "为了让您能够选择相册中的图片作为头像、记工备注或意见反馈，我们需要访问您的相册",
            settingsHint = "请在设置中开启存储权限，以便访问相册选择图片"
        ),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionInfo(
            title = "存储权限",
            reason = "为了保存您拍摄的照片和处理图片文件，我们需要存储权限",
            settingsHint = "请在设置中开启存储权限，以便保存和处理图片文件"
        ),
        Manifest.permission.READ_MEDIA_IMAGES to PermissionInfo(
            title = "图片访问权限",
            reason = "为了让您能够选择相册中的图片作为头像、记工备注或意见反馈，我们需要访问您设备中的图片",
            settingsHint = "请在设置中开启图片访问权限，以便选择相册图片"
        )
    )
    
    /**
     * 获取权限说明
     */
    fun getPermissionInfo(permission: String): PermissionInfo? {
        // Gives null for any permission outside the map; callers drop those with mapNotNull, so an
        // unknown permission adds no text.
        return permissionMessages[permission]
    }
    
    /**
     * 获取存储权限列表（根据Android版本动态返回）
     * 存储权限在各个场景中使用相同的逻辑，统一在此处维护
     */
    fun getStoragePermissions(): List<String> {
        // TIRAMISU is API 33: a device on API 33 gets READ_MEDIA_IMAGES, one on API 32 gets
        // READ_EXTERNAL_STORAGE, one name either way.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用READ_MEDIA_IMAGES权限
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Android 12及以下使用READ_EXTERNAL_STORAGE权限
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    
    /**
     * 获取相机权限列表
     */
    fun getCameraPermissions(): List<String> {
        return listOf(Manifest.permission.CAMERA)
    }
}
