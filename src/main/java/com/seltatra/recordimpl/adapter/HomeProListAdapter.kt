/*
 * Binds project entries to the home project row layout, showing only each project's name.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordProjectHomeTemBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ProInfoListBean

class HomeProListAdapter : CommonViewBindingAdapter<ProInfoListBean, RecordProjectHomeTemBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<RecordProjectHomeTemBinding>, itemData: ProInfoListBean) {
        // If proInfoBean is null, the safe call gives null and the title is cleared. A recycled
        // row therefore never keeps the previous item's name.
        holder.viewBinding.tvItemTitle.text = itemData.proInfoBean?.proName
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<RecordProjectHomeTemBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = RecordProjectHomeTemBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // The inflate method is static, so the receiver passed to invoke is not used. With
        // attachToRoot set to false, the parent only supplies layout params and the list adds the
        // view itself. The method is looked up again each time a holder is created.
        val binding = inflate.invoke(RecordProjectHomeTemBinding::class.java, LayoutInflater.from(parent.context), parent, false) as RecordProjectHomeTemBinding
        return ViewBindingHolder<RecordProjectHomeTemBinding>(binding)
    }
}
