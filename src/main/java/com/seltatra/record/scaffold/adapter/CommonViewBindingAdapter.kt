/*
 * Adapts the base adapter to ViewBinding. A subclass supplies holder creation and item binding,
 * and the two base-adapter hooks overridden here forward straight to those abstract methods.
 */
package com.seltatra.record.scaffold.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.seltatra.record.scaffold.adapter.base.BaseBtAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

/**
 * 基于ViewBinding的通用适配器
 */
abstract class CommonViewBindingAdapter<T, VB : ViewBinding>(
    dataList: MutableList<T>? = null
) : BaseBtAdapter<T, ViewBindingHolder<VB>>(dataList) {


    abstract fun handleViewData(holder: ViewBindingHolder<VB>, itemData: T)


    abstract fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB>

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {

        return onCreateViewBindingHolder(parent, viewType)
    }

    /**
     * Whatever binding the base adapter does through convert reaches the subclass only by way of
     * handleViewData.
     */
    override fun convert(holder: ViewBindingHolder<VB>, item: T) {

        handleViewData(holder, item)
    }
}
