/*
 * A wage template row that shows the current template and the computed amount. Tapping reaTpl
 * opens SelectTplDialog, filled with accountType, the current tpl and the project name. Picking a
 * template stores it, renders it with WageTemplateUtil, and then asks the listener to recalculate.
 * The listener is expected to send the result back through setAmounts. checkTplContent lets
 * callers block saving until a template is set.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordLayoutTemplateBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.i.IWorkTimeCalcAmountsListener
import com.seltatra.recordimpl.ui.dialog.SelectTplDialog
import com.seltatra.recordimpl.util.WageTemplateUtil
import java.math.BigDecimal

class TemplateWorkTimeView : ConstraintLayout, View.OnClickListener {

    private var proInfoListBean: ProInfoListBean? = null

    private lateinit var mViewBinding: RecordLayoutTemplateBinding
    private var listener: IWorkTimeCalcAmountsListener? = null

    /**
     * 当前设置的工资模板
     */
    private var tpl: WageTplBean? = null
    fun getTpl(): WageTplBean? = tpl

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    /**
     * Initialised to the hourly worker type and not reassigned anywhere in this class, so the
     * dialog always receives this value.
     */
    private var accountType: Int = RecordConstance.RecordType.HOUR_WORKER_INT
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)
    }

    fun setIWorkTimeCalcAmountsListener(listener: IWorkTimeCalcAmountsListener?) {
        this.listener = listener
    }

    private fun inflateView(context: Context) {
        val view = LayoutInflater.from(context)
        mViewBinding = RecordLayoutTemplateBinding.inflate(view, this, false)
        addView(mViewBinding.root)
        initView()
    }

    private fun initView() {
        mViewBinding.reaTpl.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only rea_tpl is handled; clicks from any other view id are ignored.
        when (v?.id) {
            R.id.rea_tpl -> showMessageSettingDialog()
        }
    }

    fun setAmounts(amounts: BigDecimal) {
        // toPlainString avoids exponent notation; for example, 1E+2 displays as "100".
        mViewBinding.tvMoney.text = amounts.toPlainString()
    }

    private fun showMessageSettingDialog() {
        val dayTimeDialog = SelectTplDialog.Builder { SelectTplDialog(mViewBinding.root.context) }
            .addOnClickListener {
                setTplInfo(it)
                listener?.calcAmounts()
            }
            .setData(accountType, tpl, proInfoListBean?.proInfoBean?.proName)
            .build()
        dayTimeDialog.show()
    }

    fun setTplInfo(tpl: WageTplBean?) {
        this.tpl = tpl
        mViewBinding.tvTpl.text = WageTemplateUtil().getWageTemplateString(tpl, mViewBinding.root.context)
    }

    fun checkTplContent(): Boolean {
        // Returns true when the template is missing, meaning the check failed; a null tpl, a null
        // tplId and any tplId of 0 or below all count as missing.
        if ((this.tpl?.tplId ?: 0L) <= 0L) {
            CommonToast.instance().showShortToast(context, "请先设置工资标准", TipsMode.ERROR)
            return true
        }
        return false
    }
}
