/*
 * Presents a fixed-size loading dialog styled by ScaffoldLoadingDialog. In onCreate the layout is
 * inflated and set as content, the host Activity state is checked, and the window is then sized to
 * a square.
 */
package com.seltatra.record.scaffold.pop.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.databinding.ScaffoldDialogLoadingBinding

/**
 * 加载框 Dialog
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.ScaffoldLoadingDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ScaffoldDialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadLoadingImage(binding)

        setDialogSize()
    }

    /**
     * 设置 Dialog 大小
     */
    private fun setDialogSize() {
        // The side length comes from a dimension resource converted to pixels for the current
        // display, and it is used for both width and height.
        val size = context.resources.getDimensionPixelSize(R.dimen.scaffold_loading_dialog_size)

        // 设置固定大小（不占满屏幕）
        window?.setLayout(size, size)
    }

    /**
     * 加载动画图片前检查宿主 Activity 状态
     */
    private fun loadLoadingImage(binding: ScaffoldDialogLoadingBinding) {
        val ctx = context
        // Only an Activity context is checked, and any other Context skips the check.
        if (ctx is Activity) {
            // 检查 Activity 是否已销毁
            if (ctx.isDestroyed || ctx.isFinishing) {
                return
            }
        }
    }
}
