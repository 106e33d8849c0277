/*
 * Provides an amount entry field. Construction inflates the bound layout into this view and
 * installs a decimal input filter. setAmounts fills the field, checkAmountContent validates it and
 * shows an error toast, and getRecordInfoParameter turns the text into a PubRecordInfoBean.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.common.utils.DecimalDigitsInputFilter
import com.seltatra.record.impl.databinding.RecordLayoutBorrowBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.recordimpl.bean.PubRecordInfoBean

/**
 * Hosts the amount input. Both constructors inflate the layout.
 */
open class BorrowAmountLayout : ConstraintLayout {

    private lateinit var mViewBinding: RecordLayoutBorrowBinding

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutBorrowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    fun initView() {
        // Assigning a new array replaces any filters the layout set on the field, so this is the
        // only filter left.
        mViewBinding.edAmount.filters = arrayOf(DecimalDigitsInputFilter(7, 3))
    }

    fun setAmounts(amount: String) {
        mViewBinding.edAmount.setText(amount)
    }

    /**
     * 判断金额是否为空，是否小于等于0
     */
    fun checkAmountContent(): Boolean {
        var info = mViewBinding.edAmount.text.toString()
        var amountStr = ""
        // Scans from the end to drop trailing dots before parsing: "12." becomes "12", while "..."
        // or empty text leaves amountStr empty.
        for (i in info.indices.reversed()) {
            if (info[i] != ('.')) {
                amountStr = info.substring(0, i + 1)
                break
            }
        }
        if (amountStr.isEmpty()) {
            CommonToast.instance()
                .showShortToast(context, "请输入金额", TipsMode.ERROR)
            return true
        }
        // Text like "0.00" passes the empty check but parses to 0, so it gets this second message.
        if (amountStr.toFloat() <= 0f) {
            CommonToast.instance()
                .showShortToast(context, "请输入大于0的金额", TipsMode.ERROR)
            return true
        }

        return false
    }

    fun getRecordInfoParameter(): PubRecordInfoBean {
        var infoBean = PubRecordInfoBean()
        // Parses the whole text, trailing dot included, so it relies on the field holding a
        // number.
        infoBean.amounts = (mViewBinding.edAmount.text.toString().toFloat())
        return infoBean
    }
}
