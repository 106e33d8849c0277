/*
 * Shows a bottom sheet for choosing a work count, either by tapping a quick value or by typing one
 * and pressing save. A single click handler dispatches on the view id. Every path that produces a
 * value goes through selectTimeEvent, which passes the string to the callback and dismisses the
 * sheet. The Builder sets the callback and an optional prefill, which initView copies into the
 * input field.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.util.Supplier
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.impl.databinding.LayoutWorkCountDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R

class SelectWorkCountDialog(context: Context) :
    BottomSheetDialogTagged(
        context,
        R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag
    ), View.OnClickListener {
    private val mViewBinding: LayoutWorkCountDialogBinding =
        LayoutWorkCountDialogBinding.inflate(LayoutInflater.from(context))

    private var mOnClickListener: ((String) -> Unit)? = null
    /**
     * Holds the prefill set by Builder.setData. The empty string means nothing is prefilled.
     */
    private var selectCount = ""

    init {
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 300)
        initView()
    }

    private fun initView() {
        mViewBinding.apply {
            ivClose.setOnClickListener(this@SelectWorkCountDialog)
            btnSave.setOnClickListener(this@SelectWorkCountDialog)
            tvWorkCountOne.setOnClickListener(this@SelectWorkCountDialog)
            tvWorkCountHalf.setOnClickListener(this@SelectWorkCountDialog)
            // The field is written only for a non-empty prefill, so an empty value leaves the
            // layout's own initial text in place.
            if (selectCount.isNotEmpty()) {
                edWorkCount.setText(selectCount)
            }

        }
    }

    /**
     * The quick picks deliver "1.0" or "0.5" right away without touching the text field. Clicks
     * from any other id fall through without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.seltatra.record.impl.R.id.iv_close -> {
                dismiss()
            }
            com.seltatra.record.impl.R.id.tv_work_count_one -> {
                selectTimeEvent("1.0")
            }
            com.seltatra.record.impl.R.id.tv_work_count_half -> {
                selectTimeEvent("0.5")
            }
            com.seltatra.record.impl.R.id.btn_save -> {
                // The input is trimmed before checking, so a field of only spaces counts as empty.
                // Only emptiness is rejected here, and any other trimmed text is passed on as
                // typed.
                val workCount = mViewBinding.edWorkCount.text.toString().trim()
                if (TextUtils.isEmpty(workCount)) {
                    Toast.makeText(context, "请输入大于0的工天", Toast.LENGTH_LONG).show()
                    return
                }
                selectTimeEvent(workCount)
            }
        }
    }

    /**
     * Dismisses even when no callback is registered, so every chosen value closes the sheet.
     */
    private fun selectTimeEvent(count: String) {
        mOnClickListener?.invoke(count)
        dismiss()
    }


    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    class Builder<D : SelectWorkCountDialog?>(supplier: Supplier<D>) :
        BottomSheetDialogTagged.Builder<D?>(supplier) {
        /**
         * Accepts a null callback, which leaves values undelivered. When mDialog is null it does
         * nothing and still returns the builder.
         */
        fun addOnClickListener(onItemClickListener: ((String) -> Unit)?): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }

        /**
         * The count must be set before initView runs, because it copies selectCount into the field
         * only at that point.
         */
        fun setData(
            count: String
        ): Builder<D> {
            mDialog?.selectCount = count
            return this
        }
    }
}
