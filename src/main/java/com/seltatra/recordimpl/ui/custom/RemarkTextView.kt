/*
 * Wraps a single inflated EditText for remark input. setText writes the text as given, while
 * getText returns the current content trimmed at both ends.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.seltatra.record.impl.databinding.RecordLayoutItemRemarkTextBinding

class RemarkTextView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    private lateinit var mViewBinding: RecordLayoutItemRemarkTextBinding

    // 布局初始化
    init {
        inflateView(context)
    }

    // 加载布局
    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutItemRemarkTextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
    }

    fun getText(): String {
        // Trimming means input made only of spaces comes back as an empty string.
        return mViewBinding.editText.text.toString().trim()
    }

    fun setText(text: String) {
        mViewBinding.editText.setText(text)
    }
}
