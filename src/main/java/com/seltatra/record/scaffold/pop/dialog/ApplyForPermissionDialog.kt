/*
 * Builds a centered, non-cancellable permission-request dialog from a view binding inflated in
 * init. The title and both button labels are fixed, and callers supply only the body text through
 * setContent. Either button just closes the dialog through dismissPopup.
 */
package com.seltatra.record.scaffold.pop.dialog

import android.content.Context
import android.view.LayoutInflater
import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.scaffold.databinding.ScaffoldDialogCenterBinding

class ApplyForPermissionDialog(context: Context) : CenterDialog(context) {
    private var mViewBinding: ScaffoldDialogCenterBinding

    init {
        mViewBinding = ScaffoldDialogCenterBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        applyUiAttrs()
    }

    override fun adjustWindowSize() {
        val window = window ?: return
        val attributes = window.attributes
        // Width in pixels is the screen width minus 200, so a 1080 px screen gives 880. Height is
        // left as the existing attributes hold it.
        attributes.width = DisplayUtils.getScreenWidth(context) - 200
        window.attributes = attributes
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mViewBinding.tvTitle.text = "权限申请"
        mViewBinding.btLeft.text = "拒绝"
        mViewBinding.btRight.text = "同意"
        mViewBinding.btLeft.setOnClickListener {
            dismissPopup()
        }
        mViewBinding.btRight.setOnClickListener {
            dismissPopup()
        }
    }

    fun setContent(text: String) {
        mViewBinding.tvContent.text = text
    }
}
