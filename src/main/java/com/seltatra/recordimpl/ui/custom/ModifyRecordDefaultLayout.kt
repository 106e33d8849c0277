/*
 * Shows one name row from the select-project layout with its arrow hidden. Either constructor
 * inflates the binding, so setContent can write the name at any time after construction.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.impl.databinding.LayoutSelectProjectBinding

/**
 * 修改记工默认基础项
 */
open class ModifyRecordDefaultLayout : ConstraintLayout {

    /**
     * Both constructors inflate, and setContent needs that binding.
     */
    constructor(context: Context): super(context) {
        inflateView(context)
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflateView(context)
    }

    private lateinit var mViewBinding: LayoutSelectProjectBinding

    private fun inflateView(context: Context) {
        mViewBinding =
            LayoutSelectProjectBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        // The arrow is hidden as soon as the row is inflated, so the row shows only text.
        mViewBinding.imgArrow.visibility = View.GONE
    }

    /**
     * 设置展示text
     */
    fun setContent(proName: String?) {
        // A null name clears the label to an empty string.
        this.mViewBinding.tvName.text = proName?:""
    }
}
