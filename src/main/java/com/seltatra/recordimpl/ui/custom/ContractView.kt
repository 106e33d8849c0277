/*
 * Shows an editable block for a work quantity, unit price, amount and unit, and turns it into or
 * fills it from record beans. Construction inflates the binding, sets input filters and attaches
 * one text watcher to quantity and unit price, so each edit recalculates the amount. The
 * isAutoCalc flag is shared by that watcher, the amount field's focus listener and setRecordInfo;
 * it decides whether an invalid input may clear the amount. The unit comes from a dialog and is
 * kept in selectInfo. Callers run checkContractContent before reading the values with
 * getRecordInfoParameter.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.common.utils.DecimalDigitsInputFilter
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordLayoutItemContractBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.recordimpl.bean.PubRecordInfoBean
import com.seltatra.recordimpl.bean.RecordInfoBean
import com.seltatra.recordimpl.bean.ResetTypeBean
import com.seltatra.recordimpl.ui.dialog.SelectUnitTypeDialog
import java.math.BigDecimal
import java.math.RoundingMode

class ContractView : RelativeLayout, View.OnClickListener {
    private lateinit var mViewBinding: RecordLayoutItemContractBinding
    /**
     * True once the amount was written by autoCalcAmount; only then may invalid inputs clear it,
     * so a typed amount survives.
     */
    private var isAutoCalc = false
    /**
     * Default unit, reused as the fallback when setRecordInfo finds no matching unit.
     */
    private var selectInfo = ResetTypeBean(1, "平方米")

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        // Inflated without attaching so that addView below adds the root exactly once.
        mViewBinding =
            RecordLayoutItemContractBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    fun initView() {
        mViewBinding.tvUnit.setOnClickListener(this)
        mViewBinding.edCount.filters = arrayOf(DecimalDigitsInputFilter(6, 3))
        mViewBinding.edUnitPrice.filters = arrayOf(DecimalDigitsInputFilter(6, 2))
        mViewBinding.edAmount.filters = arrayOf(DecimalDigitsInputFilter(15, 2))

        // One watcher instance serves both fields, so an edit to either recalculates the amount.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                autoCalcAmount()
            }
        }
        mViewBinding.edCount.addTextChangedListener(textWatcher)
        mViewBinding.edUnitPrice.addTextChangedListener(textWatcher)

        // 金额输入框获得焦点后视为手动输入，不再自动清空金额
        mViewBinding.edAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) isAutoCalc = false
        }
    }

    private fun autoCalcAmount() {
        val count = mViewBinding.edCount.text.toString().toFloatOrNull()
        val unitPrice = mViewBinding.edUnitPrice.text.toString().toFloatOrNull()
        if (count != null && count > 0 && unitPrice != null && unitPrice > 0) {
            isAutoCalc = true
            // Going through toString keeps float binary error out of the product: 1.5 × 2.35 gives
            // 3.525, rounded HALF_UP to 3.53.
            val amount = BigDecimal(count.toString())
                .multiply(BigDecimal(unitPrice.toString()))
                .setScale(2, RoundingMode.HALF_UP)
            // The amount field has no watcher, so this write starts no further recalculation.
            mViewBinding.edAmount.setText(amount.toPlainString())

        } else if (isAutoCalc) {
            mViewBinding.edAmount.setText("")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_unit -> {
                selectUnit()
            }
        }
    }

    private fun selectUnit() {
        SelectUnitTypeDialog.Builder {
            SelectUnitTypeDialog(mViewBinding.root.context)
        }.addOnClickListener {
            // A null result from the dialog keeps the previous unit.
            selectInfo = it ?: selectInfo
            mViewBinding.tvUnit.text = selectInfo.typeName
        }.setData(selectInfo).build().show()
    }

    fun checkContractContent(): Boolean {
        // Trailing dots are stripped, and text that still doesn't parse counts as 0.
        val count = mViewBinding.edCount.text.toString().trimEnd('.')
        val unitPrice = mViewBinding.edUnitPrice.text.toString().trimEnd('.')
        val amount = mViewBinding.edAmount.text.toString().trimEnd('.')
        val countValue = count.toFloatOrNull() ?: 0f
        val unitPriceValue = unitPrice.toFloatOrNull() ?: 0f
        val amountValue = amount.toFloatOrNull() ?: 0f
        // Returns true, meaning the input is rejected, only when none of the three values is
        // positive, after showing an error toast.
        if (countValue <= 0f && unitPriceValue <= 0f && amountValue <= 0f) {
            CommonToast.instance()
                .showShortToast(context, "请至少输入工量、单价或工钱中的一项", TipsMode.ERROR)
            return true
        }
        return false
    }

    /**
     * Values are read untrimmed; empty or unparsable fields become 0f.
     */
    fun getRecordInfoParameter(): PubRecordInfoBean {
        val infoBean = PubRecordInfoBean()
        infoBean.units = selectInfo.typeName
        infoBean.unitprice =
            mViewBinding.edUnitPrice.text.toString().toFloatOrNull() ?: 0f
        infoBean.quantities = mViewBinding.edCount.text.toString().toFloatOrNull() ?: 0f
        infoBean.amounts = mViewBinding.edAmount.text.toString().toFloatOrNull() ?: 0f
        return infoBean
    }

    fun setRecordInfo(dataInfo: RecordInfoBean?) {
        if (dataInfo == null) {
            return
        }
        // Setting quantity and price below fires the watcher, which may recompute the amount and
        // set the flag again; the amount is written last so the stored value wins.
        isAutoCalc = false
        mViewBinding.edCount.setText(
            dataInfo.quantities?.takeIf { it > 0f }?.toString() ?: ""
        )
        mViewBinding.edUnitPrice.setText(
            dataInfo.unitPrice?.takeIf { it > 0f }?.toString() ?: ""
        )
        mViewBinding.edAmount.setText(
            dataInfo.amounts?.takeIf { it > 0 }?.toString() ?: ""
        )
        // Takes the last entry whose name matches; a null or unknown unit falls back to the
        // default.
        selectInfo = (ResetTypeBean.getUnitTypeList().lastOrNull {
            it.typeName == dataInfo.units
        }) ?: ResetTypeBean(1, "平方米")
        mViewBinding.tvUnit.text = selectInfo.typeName
    }
}
