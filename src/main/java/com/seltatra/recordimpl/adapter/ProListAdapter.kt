/*
 * Binds each project entry to a row with its name, a selected mark and a last-record label. Both
 * flags are read from the nested proInfoBean.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordItemProBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ProInfoListBean

class ProListAdapter : CommonViewBindingAdapter<ProInfoListBean, RecordItemProBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<RecordItemProBinding>, itemData: ProInfoListBean) {
        holder.viewBinding.tvItemTitle.text = itemData.proInfoBean?.proName
        // Comparing with == true treats a null bean or a null flag as false. GONE removes the
        // mark's space, so the row collapses.
        holder.viewBinding.imgSelected.visibility = if (itemData.proInfoBean?.isSelected == true) View.VISIBLE else View.GONE

        // Both visibilities are set on every bind, whichever way they go. A recycled holder
        // therefore never shows a mark left over from an earlier item.
        holder.viewBinding.tvLastRecord.visibility = if (itemData.proInfoBean?.lastUsed == true) View.VISIBLE else View.GONE
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<RecordItemProBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = RecordItemProBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflate.invoke(RecordItemProBinding::class.java, LayoutInflater.from(parent.context), parent, false) as RecordItemProBinding
        return ViewBindingHolder<RecordItemProBinding>(binding)
    }
}
