/*
 * Shows a centered dialog with a title and a project-name field, and passes the entered name to a
 * callback. The constructor inflates the layout, sets it as content and wires the buttons through
 * applyUiAttrs. Callers then use setContent to fill the title and pre-fill the name, and set
 * mOnClickListener to receive the result.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.impl.databinding.RecordDialogAddProjectBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.pop.dialog.CenterDialog

class AddProjectDialog(context: Context) : CenterDialog(context) {

    private var mViewBinding: RecordDialogAddProjectBinding =
        RecordDialogAddProjectBinding.inflate(LayoutInflater.from(context))

    /**
     * Receives the name with surrounding whitespace trimmed, and only when that trimmed name is
     * not empty.
     */
    var mOnClickListener: ((proName: String) -> Unit)? = null

    init {
        setContentView(mViewBinding.root)
        applyUiAttrs()
    }

    override fun adjustWindowSize() {
        window?.let {
            val layoutParams = it.attributes
            // The width is 200 less than the screen width DisplayUtils reports, so 1080 gives 880.
            layoutParams.width = DisplayUtils.getScreenWidth(context) - 200
            it.attributes = layoutParams
        }
    }

    fun setContent(title: String, proName: String) {
        this.mViewBinding.tvTitle.text = title
        this.mViewBinding.edName.setText(proName)
    }


    override fun applyUiAttrs() {
        super<CenterDialog>.applyUiAttrs()
        // Back and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mViewBinding.btLeft.setOnClickListener {
            dismissPopup()
        }


        mViewBinding.btRight.setOnClickListener {
            // An input of only spaces counts as empty: an error toast is shown and the dialog
            // stays open.
            if (mViewBinding.edName.text.toString().trim().isEmpty()) {
                CommonToast.instance().showShortToast(context, "请输入项目名称", TipsMode.ERROR)
                return@setOnClickListener
            }
            mOnClickListener?.invoke(mViewBinding.edName.text.toString().trim())
            dismissPopup()
        }

    }
}
