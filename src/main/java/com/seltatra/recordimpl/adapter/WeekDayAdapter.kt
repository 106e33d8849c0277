/*
 * Displays a list of strings, one per row, in a single TextView. It uses the shared base adapter
 * and the same reflective binding inflation as the other adapters in this package.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.ItemAccountWeekDayBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import java.lang.reflect.Method

class WeekDayAdapter : CommonViewBindingAdapter<String, ItemAccountWeekDayBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountWeekDayBinding>, itemData: String) {
        // The string is shown as given, with no formatting or lookup.
        holder.viewBinding.tvWeekDay.text = itemData
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountWeekDayBinding> {
        // inflate through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val method: Method = ItemAccountWeekDayBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // The cast is needed because Method.invoke returns an untyped Any.
        val binding = method.invoke(ItemAccountWeekDayBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountWeekDayBinding
        return ViewBindingHolder(binding)
    }

}
