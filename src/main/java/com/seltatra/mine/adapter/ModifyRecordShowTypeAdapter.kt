/*
 * Lists RecordShowType options, each with a title, a description and a check mark on the selected
 * one. Each row binding is inflated by calling the generated binding's static inflate method
 * through reflection. handleViewData sets both texts and toggles the mark from isSelected.
 */
package com.seltatra.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatra.mine.impl.databinding.MineItemRecordShowTypeBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.keel.bean.RecordShowType
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

/**
 * @description: 记录显示类型修改
 */
class ModifyRecordShowTypeAdapter : CommonViewBindingAdapter<RecordShowType, MineItemRecordShowTypeBinding>() {
    override fun handleViewData(
        holder: ViewBindingHolder<MineItemRecordShowTypeBinding>,
        itemData: RecordShowType
    ) {
        holder.viewBinding.tvItemTitle.text = itemData.title
        holder.viewBinding.tvItemContent.text = itemData.content
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark. It is set
        // on each bind so a reused row drops an earlier check.
        holder.viewBinding.imgSelected.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<MineItemRecordShowTypeBinding> {
        // Inflate the binding through its static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = MineItemRecordShowTypeBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The class argument fills the receiver slot, which is ignored for a static method. The
        // cast holds because inflate returns this binding type, and attachToRoot false leaves
        // attaching to the RecyclerView.
        return ViewBindingHolder(inflate.invoke(MineItemRecordShowTypeBinding::class.java, LayoutInflater.from(parent.context), parent, false) as MineItemRecordShowTypeBinding)
    }
}
