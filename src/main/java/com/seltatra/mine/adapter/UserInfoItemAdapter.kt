/*
 * Binds user profile rows in which the TYPE_USER_INFO_HEAD row shows an avatar image and the other
 * rows show a text value. Each row binding is inflated through reflection on the generated
 * binding's static inflate method. handleViewData sets the title and arrow for every row, then
 * either loads the avatar from content or writes content as text.
 */
package com.seltatra.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.seltatra.mine.bean.MineListBean
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineUserInfoItemBinding
import com.seltatra.record.common.glide.GlideImageUrlUtil
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

/**
 * Describe : 用户信息item
 */
class UserInfoItemAdapter : CommonViewBindingAdapter<MineListBean, MineUserInfoItemBinding>() {
    override fun handleViewData(
        holder: ViewBindingHolder<MineUserInfoItemBinding>,
        itemData: MineListBean
    ) {
        itemData?.let {
            // Avatar visibility follows the row type, so the other rows hide the image view.
            holder.viewBinding.ivHead.visibility = if (it.typeId == MineListBean.TYPE_USER_INFO_HEAD) View.VISIBLE else View.GONE
            holder.viewBinding.tvTitle.text = it.title ?: ""
            holder.viewBinding.ivArrow.visibility = if (it.isShowArrow) View.VISIBLE else View.GONE

            if(it.typeId == MineListBean.TYPE_USER_INFO_HEAD) {
                // For the head row, content is treated as an image path. If getSignedGlideUrl
                // returns null, Glide loads the bundled img_head drawable instead.
                Glide.with(holder.itemView.context)
                    .load(GlideImageUrlUtil.getSignedGlideUrl(it.content) ?: R.drawable.img_head)
                    .into(holder.viewBinding.ivHead)
                // Cleared so the head row shows only the avatar, not the path string, even when
                // the holder is reused.
                holder.viewBinding.tvContent.text = ""
            } else {
                holder.viewBinding.tvContent.text = it.content ?: ""
            }
        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<MineUserInfoItemBinding> {
        // Inflate the binding through its static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = MineUserInfoItemBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Same reflective inflate as the other adapters: a static method, the class passed as an
        // ignored receiver, and attachToRoot false.
        return ViewBindingHolder(
            inflate.invoke(
                MineUserInfoItemBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as MineUserInfoItemBinding
        )
    }

}
