/*
 * Binds nullable RecordInfoBean items into rows that each hold a single custom layout, which
 * receives the item and does all the rendering.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordItemTotalFragmentBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.RecordInfoBean
import java.lang.reflect.Method

class TabTotalFragmentAdapter : CommonViewBindingAdapter<RecordInfoBean?, RecordItemTotalFragmentBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<RecordItemTotalFragmentBinding>, itemData: RecordInfoBean?) {
        // The item is passed on even when null, together with bindingAdapterPosition, the holder's
        // position within this adapter. This gives the layout both the data and its index in the
        // list.
        holder.viewBinding.customLayout.initData(itemData, holder.bindingAdapterPosition)
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<RecordItemTotalFragmentBinding> {
        // inflate through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val method: Method = RecordItemTotalFragmentBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Same reflective inflation as the other row adapters, with false leaving attachment to
        // the RecyclerView.
        val binding = method.invoke(RecordItemTotalFragmentBinding::class.java, LayoutInflater.from(parent.context), parent, false) as RecordItemTotalFragmentBinding
        return ViewBindingHolder(binding)
    }

}
