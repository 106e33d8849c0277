/*
 * Shows one summary row of a record: the record type's label, the amount and a secondary line
 * whose content depends on the type. The layout is inflated and attached while the view is
 * constructed, so initData can be called on any instance. initData takes the type from the bean,
 * or from the row position when the bean is null. Hour-based types show work days and overtime
 * hours, and count-based types show a transaction count.
 */
package com.seltatra.recordimpl.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.impl.databinding.RecordLayoutTotalItemBinding
import com.seltatra.recordimpl.bean.RecordInfoBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.util.RecordUtil

open class RecordLayoutTotaItemLayout : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Assigned by inflateView during construction, before any caller can reach initData.
     */
    private lateinit var mViewBinding: RecordLayoutTotalItemBinding

    // 布局初始化
    init {
        inflateView(context)
    }

    // 加载布局
    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutTotalItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
    }

    @SuppressLint("SetTextI18n")
    fun initData(bean: RecordInfoBean?, position: Int = -1) {
        // With a null bean every field falls back to zero. For example, initData(null, 3) picks
        // BORROWING_INT, shows an amount of "¥0" and a transaction count of 0.
        val recordType = bean?.recordType ?: getDefaultRecordType(position)
        mViewBinding.tvRecordType.text = RecordUtil.getRecordStr(recordType,mViewBinding.root.context)
        mViewBinding.tvAmount.text = "¥" + (bean?.amounts ?: "0")
        // A type other than these five leaves tvTotalHour with whatever text it already had.
        when (recordType) {
            RecordConstance.RecordType.HOUR_WORKER_INT -> {
                mViewBinding.tvTotalHour.text =
                    "上班" + (bean?.workDays ?: 0) + "个工｜加班" + (bean?.overtimeHours ?: 0) + "小时"
            }
            RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY -> {
                mViewBinding.tvTotalHour.text = "${bean?.transactionsNum ?: 0}笔"
            }
            RecordConstance.RecordType.CONSTRACTOR_INT_DAY -> {
                mViewBinding.tvTotalHour.text = "上班" + (bean?.workDays ?: 0) + "个工｜加班" + (bean?.overtimeHours ?: 0) + "小时"
            }
            RecordConstance.RecordType.BORROWING_INT -> {
                mViewBinding.tvTotalHour.text = "${bean?.transactionsNum ?: 0}笔"
            }
            RecordConstance.RecordType.SALARY_BALANCE_INT -> {
                mViewBinding.tvTotalHour.text = "${bean?.transactionsNum ?: 0}笔"
            }
        }
    }

    /**
     * Positions 0 to 4 map, in order, to hour worker, contractor by day, contractor by quantity,
     * borrowing and salary balance. The default -1, and any other value, falls back to
     * HOUR_WORKER_INT.
     */
    private fun getDefaultRecordType(position: Int): Int {
        return when (position) {
            0 -> RecordConstance.RecordType.HOUR_WORKER_INT
            1 -> RecordConstance.RecordType.CONSTRACTOR_INT_DAY
            2 -> RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY
            3 -> RecordConstance.RecordType.BORROWING_INT
            4 -> RecordConstance.RecordType.SALARY_BALANCE_INT
            else -> RecordConstance.RecordType.HOUR_WORKER_INT
        }
    }

}
