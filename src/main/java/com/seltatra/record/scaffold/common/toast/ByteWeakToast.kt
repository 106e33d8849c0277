/*
 * Builds short toasts from a custom layout that puts an icon, picked by the tips mode, beside the
 * message, and drops repeats of one fixed message. createToast first asks discardMsg whether to
 * drop the text and returns null if so. Otherwise it inflates the layout, sets the icon and text,
 * cancels the previous toast and stores the new one in mToast, so only the latest stays on screen.
 * The single shared instance keeps mToast and mNetErrorLast across calls.
 */
package com.seltatra.record.scaffold.common.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.seltatra.record.basic.toast.ByteAbstractToast
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.scaffold.R

class ByteWeakToast : ByteAbstractToast() {

    companion object {

        @JvmStatic
        fun instance(): ByteWeakToast {
            return SingletonHolder.instance
        }
    }

    /**
     * A Kotlin object is initialised on first access, so the instance is created on the first
     * instance() call.
     */
    private object SingletonHolder {
        val instance = ByteWeakToast()
    }

    // Drops repeated weak-network messages shown within 5 seconds of the last one
    private fun discardMsg(msg: CharSequence?): Boolean {
        // Only this exact text is throttled; any other text, or null, always returns false.
        if ("网络连接较弱" == msg) {
            val now = System.currentTimeMillis()
            // The window counts from the last shown copy, not the last attempt. With the last
            // shown at 10000 ms, a call at 14000 gives 4000, so it is dropped and the time is
            // kept; a call at 15001 is shown and resets the time.
            if (now - mNetErrorLast > 5000) {
                mNetErrorLast = now
            } else {
                return true
            }
        }
        return false
    }

    override fun createToast(context: Context?, text: CharSequence?, toastMod: Int?): Toast? {
        if (!discardMsg(text)) {
            val toastView = LayoutInflater.from(context).inflate(R.layout.scaffold_weak_toast, null)
            val iconView = toastView.findViewById<ImageView>(R.id.iv_weak_toast_img)
            val contentView = toastView.findViewById<TextView>(R.id.tv_weak_toast_content)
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
                    // A null or unknown mode hides the icon, and the layout is inflated fresh on
                    // every call, so this never carries over to later toasts.
                    iconView.visibility = View.GONE
                }
            }
            icon?.let {
                iconView.setImageResource(it)
            }
            contentView.text = text
            mToast?.cancel()
            // The passed text only fills Toast.makeText; the custom view set next shows the
            // content through contentView.
            return Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT).apply {
                view = toastView
                mToast = this
            }
        }
        return null
    }

    private var mToast: Toast? = null
    /**
     * Starting at 0 means the first matching message is always shown.
     */
    private var mNetErrorLast: Long = 0
}
