/*
 * Custom ConstraintLayout that shows the signed-in user's name, phone and avatar, and opens
 * UserInfoActivity when tapped. Both constructors inflate the bound layout at once, so
 * mViewBinding is set before any call to initUserInfo.
 */
package com.seltatra.mine.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.seltatra.login.impl.net.bean.UserInfoBean
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineUserinfoLayoutBinding
import com.seltatra.mine.ui.home.activity.UserInfoActivity
import com.seltatra.record.common.glide.GlideImageUrlUtil

/**
 * @description: 我的页面中用户信息布局
 */
open class MineUserInfoLayout : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateView(context)
    }

    private lateinit var mViewBinding: MineUserinfoLayoutBinding

    private fun inflateView(context: Context) {
        // attachToRoot is false, and the next line adds the root explicitly, making the inflated
        // layout one child of this view.
        mViewBinding = MineUserinfoLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        mViewBinding.rootView.setOnClickListener {
            UserInfoActivity.navigationActivity()
        }
    }

    fun initUserInfo(bean: UserInfoBean?) {
        // A null or blank nickname falls back to the default label: a value of "  " becomes null
        // through ifBlank, and the elvis operator then supplies the label.
        mViewBinding.tvName.text = bean?.nickName?.run {
            this.ifBlank { null }
        } ?: "记工用户"
        mViewBinding.tvPhone.text = bean?.phone ?: ""
        // If getSignedGlideUrl returns null, Glide loads the local default head drawable instead.
        Glide.with(context).load(GlideImageUrlUtil.getSignedGlideUrl(bean?.avatar) ?: R.drawable.img_head).into(
            mViewBinding.ivHead)
    }

}
