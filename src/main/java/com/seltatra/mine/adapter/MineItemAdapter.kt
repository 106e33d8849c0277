/*
 * Binds MineListBean entries to a row that shows a title and a content text.
 * onCreateViewBindingHolder builds each row binding by looking up the generated binding's static
 * inflate method and invoking it through reflection. handleViewData copies the two strings into
 * the row.
 */
package com.seltatra.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.mine.bean.MineListBean
import com.seltatra.mine.impl.databinding.MineLayoutFragmentItemBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

/**
 * Describe : 我的item
 */
class MineItemAdapter : CommonViewBindingAdapter<MineListBean, MineLayoutFragmentItemBinding>() {
    override fun handleViewData(
        holder: ViewBindingHolder<MineLayoutFragmentItemBinding>,
        itemData: MineListBean
    ) {
        // A null title or content shows as empty text, so a reused row never keeps an older item's
        // strings.
        holder.viewBinding.tvTitle.text = itemData?.title ?: ""
        holder.viewBinding.tvContent.text = itemData?.content ?: ""
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<MineLayoutFragmentItemBinding> {
        // Inflate the binding through its static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = MineLayoutFragmentItemBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The class is passed as the receiver, which is ignored for a static method.
        // getDeclaredMethod throws NoSuchMethodException if no inflate has exactly this parameter
        // list.
        return ViewBindingHolder(
            inflate.invoke(
                MineLayoutFragmentItemBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as MineLayoutFragmentItemBinding
        )
    }

}
