/*
 * Shows a centered confirm dialog whose title, message and button labels come from the
 * constructor. The view is built in onCreate, so the values are bound when the dialog is first
 * shown. Cancel only dismisses, while confirm dismisses and then runs onConfirm.
 */
package com.seltatra.record.scaffold.pop.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.seltatra.record.scaffold.databinding.ScaffoldDialogCommonConfirmBinding

/**
 * 通用确认对话框
 *
 * 支持标题、正文内容、取消和确认按钮。取消和确认按钮文本可自定义。
 */
class CommonConfirmDialog(
    context: Context,
    private val title: String,
    private val message: CharSequence,
    private val cancelText: String = "取消",
    private val confirmText: String = "确认",
    private val onConfirm: () -> Unit
) : CenterDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ScaffoldDialogCommonConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // LinkMovementMethod lets ClickableSpans inside a CharSequence message respond to taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()

        binding.btnCancel.text = cancelText
        binding.btnConfirm.text = confirmText

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
