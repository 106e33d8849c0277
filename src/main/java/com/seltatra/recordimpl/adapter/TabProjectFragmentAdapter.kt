/*
 * Binds one ListRecordTotalBean per row as a project name plus five summary sections: hour,
 * attendance, contract, borrow and settlement. Each section is a custom layout fed by its matching
 * info object. Every section receives its data first and is then shown or hidden by its own
 * transaction count, so a row lists only the kinds of records present for that project.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordItemTotalProjectFragmentBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import java.lang.reflect.Method

class TabProjectFragmentAdapter : CommonViewBindingAdapter<ListRecordTotalBean, RecordItemTotalProjectFragmentBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<RecordItemTotalProjectFragmentBinding>, itemData: ListRecordTotalBean) {
        val hour = holder.viewBinding.customLayoutHour
        // initData is called for all five sections before visibility is decided, including
        // sections that end up hidden.
        hour.initData(itemData.dataInfo)
        holder.viewBinding.customLayoutAttendance.initData(itemData.attendanceInfo)
        holder.viewBinding.customLayoutContract.initData(itemData.contractInfo)
        holder.viewBinding.customLayoutBorrow.initData(itemData.borrowInfo)
        holder.viewBinding.customLayoutSettlement.initData(itemData.settlementInfo)
        // A null proInfo or proName sets null text, which a TextView shows as empty.
        holder.viewBinding.tvProName.text = itemData.proInfo?.proName
        // A section is visible only when its count is above zero. A null info object or a null
        // count becomes 0 through the elvis operator and hides it. For example, transactionsNum 3
        // shows the hour section, while 0 or null sets it to GONE.
        if ((itemData.dataInfo?.transactionsNum ?: 0) > 0) hour.visibility = View.VISIBLE else hour.visibility = View.GONE
        if ((itemData.attendanceInfo?.transactionsNum ?: 0) > 0) holder.viewBinding.customLayoutAttendance.visibility = View.VISIBLE else holder.viewBinding.customLayoutAttendance.visibility =
            View.GONE
        if ((itemData.contractInfo?.transactionsNum ?: 0) > 0) holder.viewBinding.customLayoutContract.visibility = View.VISIBLE else holder.viewBinding.customLayoutContract.visibility = View.GONE
        if ((itemData.borrowInfo?.transactionsNum ?: 0) > 0) holder.viewBinding.customLayoutBorrow.visibility = View.VISIBLE else holder.viewBinding.customLayoutBorrow.visibility =
            View.GONE
        if ((itemData.settlementInfo?.transactionsNum ?: 0) > 0) holder.viewBinding.customLayoutSettlement.visibility = View.VISIBLE else holder.viewBinding.customLayoutSettlement.visibility =
            View.GONE
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<RecordItemTotalProjectFragmentBinding> {
        // inflate through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val method: Method = RecordItemTotalProjectFragmentBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Inflated with attachToParent false, leaving the RecyclerView to attach the row.
        val binding = method.invoke(RecordItemTotalProjectFragmentBinding::class.java, LayoutInflater.from(parent.context), parent, false) as RecordItemTotalProjectFragmentBinding
        return ViewBindingHolder(binding)
    }
}
