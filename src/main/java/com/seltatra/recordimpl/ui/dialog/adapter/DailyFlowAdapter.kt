/*
 * Binds each ListRecordTotalBean to a daily-item row: the title comes from the record type, and
 * the project name and amount are copied from the bean. The work-time and overtime texts are
 * filled and shown only for two record types and hidden for all others. Rows are created by
 * looking up the binding's static inflate method through reflection and invoking it without
 * attaching the view to the parent.
 */
package com.seltatra.recordimpl.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordDialogDailyItemBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.util.RecordUtil

class DailyFlowAdapter : CommonViewBindingAdapter<ListRecordTotalBean, RecordDialogDailyItemBinding>() {
    override fun handleViewData(
        holder: ViewBindingHolder<RecordDialogDailyItemBinding>,
        itemData: ListRecordTotalBean
    ) {
        // A null recordType falls back to 0 before RecordUtil maps it to a label, so an untyped
        // row still gets whatever label RecordUtil returns for 0.
        holder.viewBinding.tvTitle.text = RecordUtil.getRecordStr(itemData.recordType ?: 0, holder.viewBinding.root.context)
        holder.viewBinding.tvProName.text = itemData.proInfo?.proName
        // A null dataInfo or amounts shows "-" instead of leaving the amount blank.
        holder.viewBinding.tvAmount.text = (itemData.dataInfo?.amounts?.toString() ?: "-")
        // The sub-name is hidden on every bind, so it never appears in this list.
        holder.viewBinding.tvSubName.visibility = View.GONE
        // Work and overtime are only shown for record types 1 and 3
        if ((itemData.recordType == RecordConstance.RecordType.HOUR_WORKER_INT || itemData.recordType == RecordConstance.RecordType.CONSTRACTOR_INT_DAY)) {
            // Both texts are built from the account's record show type and the whole dataInfo,
            // which may be null at this point.
            holder.viewBinding.tvWorkTime.text = RecordUtil.getWorkTimeText(com.seltatra.record.common.utils.AccountUtil.getRecordShowType(), itemData.dataInfo)
            holder.viewBinding.tvOverTime.text = RecordUtil.getOverTimeText(com.seltatra.record.common.utils.AccountUtil.getRecordShowType(), itemData.dataInfo)
            holder.viewBinding.tvWorkTime.visibility = View.VISIBLE
            holder.viewBinding.tvOverTime.visibility = View.VISIBLE
        } else {
            // Visibility is set in both branches so a holder that showed times for an earlier item
            // cannot keep them when bound to another type.
            holder.viewBinding.tvWorkTime.visibility = View.GONE
            holder.viewBinding.tvOverTime.visibility = View.GONE
        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<RecordDialogDailyItemBinding> {
        // Boolean::class.java resolves to the primitive boolean, which matches the generated
        // inflate(LayoutInflater, ViewGroup, boolean) signature.
        val inflate = RecordDialogDailyItemBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static. Passing false gives the view the
        // parent's layout params without adding it to the parent.
        val viewBinding =
            inflate.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as RecordDialogDailyItemBinding
        return ViewBindingHolder(viewBinding)
    }
}
