/*
 * Builds centred short toasts, using a text-only layout or an icon layout depending on the tips
 * mode. A second overload wraps a view supplied by the caller. Both overloads cancel the toast
 * held in mToast and store the new one, so the shared single instance replaces toasts rather than
 * stacking them. Unlike the weak toast, no message is ever throttled.
 */
package com.seltatra.record.scaffold.common.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.seltatra.record.basic.toast.ByteAbstractToast
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.scaffold.R

class CommonToast : ByteAbstractToast() {

    companion object {

        @JvmStatic
        fun instance(): CommonToast {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = CommonToast()
    }

    override fun createToast(context: Context?, text: CharSequence?, toastMod: Int?): Toast? {
        // Null or NORMAL selects the text-only layout; every other value, including unknown ones,
        // selects the icon layout.
        val toastView: View = if (toastMod == null || toastMod == TipsMode.NORMAL) {
            LayoutInflater.from(context).inflate(R.layout.scaffold_common_text_toast, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.scaffold_common_icon_toast, null)
        }
        // This is nullable, so a layout without this id yields null and the icon calls below are
        // skipped.
        val iconView: ImageView? = toastView.findViewById(R.id.iv_toast_img)
        val contentView: TextView = toastView.findViewById(R.id.tv_toast_content)
        var icon: Int? = null
        when (toastMod) {
            TipsMode.ERROR -> {
                icon = R.drawable.scaffold_vector_toast_notice
            }
            TipsMode.WARN -> {
                icon = R.drawable.scaffold_vector_toast_notice
            }
            TipsMode.SUCCESS -> {
                icon = R.drawable.scaffold_vector_toast_succeed
            }
            TipsMode.FAIL -> {
                icon = R.drawable.scaffold_vector_toast_failed
            }
            else -> {
                // An unknown non-null mode still gets the icon layout, but its image is hidden.
                iconView?.visibility = View.GONE
            }
        }
        icon?.let {
            iconView?.setImageResource(it)
        }
        contentView.text = text
        mToast?.cancel()
        return Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT).apply {
            view = toastView
            setGravity(Gravity.CENTER, 0, 0)
            mToast = this
        }
    }

    /**
     * Uses the caller's view as it is, with no icon or text handling.
     */
    override fun createToast(context: Context?, toastView: View): Toast? {
        mToast?.cancel()
        // The text is empty because the supplied view carries all the content.
        return Toast.makeText(context, "", Toast.LENGTH_SHORT).apply {
            view = toastView
            setGravity(Gravity.CENTER, 0, 0)
            mToast = this
        }
    }

    private var mToast: Toast? = null
}
