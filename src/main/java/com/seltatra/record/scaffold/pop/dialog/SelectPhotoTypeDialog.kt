/*
 * Offers a bottom sheet to pick camera or album and reports the choice through a Boolean listener:
 * true for camera, false for album. With a FragmentActivity available, a tap first looks for the
 * first ungranted permission that has configured info and explains it in a CommonConfirmDialog.
 * Only after confirmation does it ask PermissionManager, and the listener fires and the sheet
 * closes only on grant. Without an Activity the listener fires at once. The nested Builder wires
 * the listener and Activity onto the dialog it holds.
 */
package com.seltatra.record.scaffold.pop.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.databinding.ScaffoldSelectPhotoDialogBinding
import com.seltatra.record.scaffold.permission.PermissionConfig
import com.seltatra.record.scaffold.permission.PermissionManager

/**
 * 选择照片类型底部弹窗
 *
 * 集成的权限管理：
 * - 传入 Activity 后，自动处理权限请求和说明对话框
 * - 未传入 Activity 则直接触发回调，由外部处理权限
 */
class SelectPhotoTypeDialog(
    context: Context,
    private val activity: FragmentActivity? = if (context is FragmentActivity) context else null,
) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val mViewBinding = ScaffoldSelectPhotoDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * This is set only through Builder.addOnClickListener. If it stays null, taps still run the
     * permission flow but report nothing.
     */
    private var mOnClickListener: ((Boolean) -> Unit)? = null

    init {
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Button listeners are attached only through this override, so they depend on the base class
     * invoking applyUiAttrs.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        initView()
    }

    private fun initView() {
        mViewBinding.tvCancel.setOnClickListener { dismiss() }

        mViewBinding.tvCamera.setOnClickListener {
            handleCameraClick()
        }

        mViewBinding.tvAlbum.setOnClickListener {
            handleAlbumClick()
        }
    }

    /**
     * 处理拍照点击：检查权限 -> 显示说明（如需）-> 请求权限 -> 执行回调
     */
    private fun handleCameraClick() {
        // Falls back to the dialog's own context when no Activity was set, and a non-Activity
        // context takes the direct-callback branch.
        val targetActivity = activity ?: context as? FragmentActivity
        
        if (targetActivity != null) {
            // 如果有 Activity，自动处理权限流程
            showPermissionExplanationDialog(
                activity = targetActivity,
                permissions = PermissionConfig.getCameraPermissions(),
                onConfirm = {
                    PermissionManager.requestCameraPermission(targetActivity) { granted ->
                        if (granted) {
                            // A denied request leaves the listener uncalled. If an explanation was
                            // shown, the sheet has already been dismissed by then.
                            mOnClickListener?.invoke(true)
                            dismiss()
                        }
                    }
                }
            )
        } else {
            // 没有 Activity，直接回调（由外部处理权限）
            mOnClickListener?.invoke(true)
            dismiss()
        }
    }

    /**
     * 处理相册点击：检查权限 -> 显示说明（如需）-> 请求权限 -> 执行回调
     */
    private fun handleAlbumClick() {
        // Same Activity lookup as the camera path, but with storage permissions and a false
        // callback.
        val targetActivity = activity ?: context as? FragmentActivity
        
        if (targetActivity != null) {
            // 如果有 Activity，自动处理权限流程
            showPermissionExplanationDialog(
                activity = targetActivity,
                permissions = PermissionConfig.getStoragePermissions(),
                onConfirm = {
                    PermissionManager.requestStoragePermission(targetActivity) { granted ->
                        if (granted) {
                            mOnClickListener?.invoke(false)
                            dismiss()
                        }
                    }
                }
            )
        } else {
            // 没有 Activity，直接回调（由外部处理权限）
            mOnClickListener?.invoke(false)
            dismiss()
        }
    }

    /**
     * 显示权限说明对话框（如果需要）
     */
    private fun showPermissionExplanationDialog(
        activity: FragmentActivity,
        permissions: List<String>,
        onConfirm: () -> Unit
    ) {
        // Only the first permission not yet granted that has info supplies the title and reason.
        // If none has info, the request goes ahead without an explanation.
        val primaryPermission = permissions.filterNot { PermissionX.isGranted(activity, it) }.firstNotNullOfOrNull { 
            PermissionConfig.getPermissionInfo(it) 
        }
        
        if (primaryPermission != null) {
            // 显示权限说明对话框
            dismiss()  // 先关闭底部弹窗
            // Built on the Activity context. Confirming runs the permission request, while
            // cancelling ends the flow with no callback.
            CommonConfirmDialog(
                context = activity,
                title = primaryPermission.title,
                message = primaryPermission.reason,
                onConfirm = onConfirm
            ).show()
        } else {
            // 没有权限说明，直接请求
            onConfirm()
        }
    }

    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    class Builder<D : SelectPhotoTypeDialog> constructor(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        /**
         * 添加点击回调
         * @param onItemClickListener (Boolean) -> Unit
         *   - true: 拍照按钮被点击
         *   - false: 相册按钮被点击
         */
        fun addOnClickListener(onItemClickListener: ((Boolean) -> Unit)?): SelectPhotoTypeDialog.Builder<D> {
            // Has no effect if the Builder holds no dialog yet.
            mDialog?.let { dialog ->
                dialog.mOnClickListener = onItemClickListener
            }
            return this
        }

        /**
         * 设置 Activity，用于权限请求
         */
        fun setActivity(activity: FragmentActivity): SelectPhotoTypeDialog.Builder<D> {
            mDialog?.let { dialog ->
                try {
                    // The field is set by reflection because activity is a private val. A failure
                    // is only logged, and the dialog keeps its previous Activity or the context
                    // fallback.
                    val field = dialog.javaClass.getDeclaredField("activity")
                    field.isAccessible = true
                    field.set(dialog, activity)
                } catch (e: Exception) {
                    Log.e("SelectPhotoDialog", "Failed to set activity", e)
                }
            }
            return this
        }

        /**
         * Returns the Builder unchanged and sets no data.
         */
        fun setData(): SelectPhotoTypeDialog.Builder<D> {
            return this
        }
    }
}
