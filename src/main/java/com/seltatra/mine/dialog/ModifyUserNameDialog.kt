/*
 * Centered dialog for editing the user name: setContent prefills the field, and the confirm button
 * hands the trimmed text to mOnClickListener and then closes. An empty or all-blank entry shows an
 * error toast and keeps the dialog open. Back presses and outside taps are disabled, so only the
 * two buttons close it.
 */
package com.seltatra.mine.dialog

import android.content.Context
import android.view.LayoutInflater
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineDialogModifyUserNameBinding
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.pop.dialog.CenterDialog

class ModifyUserNameDialog(context: Context) : CenterDialog(context) {

    private var mViewBinding: MineDialogModifyUserNameBinding = MineDialogModifyUserNameBinding.inflate(LayoutInflater.from(context))

    var mOnClickListener: ((String) -> Unit)? = null

    init {
        setContentView(mViewBinding.root)
        // Called from init right after the content view is set, since it wires listeners on the
        // bound views.
        applyUiAttrs()
    }

    override fun adjustWindowSize() {
        val window = getWindow() ?: return
        val layoutParams = window.attributes
        // The width is the screen width minus 200, e.g. 1080 gives 880.
        layoutParams.width = DisplayUtils.getScreenWidth(context) - 200
        window.attributes = layoutParams
    }

    fun setContent(proName: String) {
        mViewBinding.apply {
            edName.setText(proName)
        }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        mViewBinding.apply {
            btLeft.setOnClickListener {
                dismissPopup()
            }

            btRight.setOnClickListener {
                if (edName.text.toString().trim().length == 0) {
                    CommonToast.instance().showShortToast(context, context.getString(R.string.mine_user_name_input), TipsMode.ERROR)
                } else {
                    mOnClickListener?.invoke(edName.text.toString().trim())
                    dismissPopup()
                }
            }
        }
    }
}
