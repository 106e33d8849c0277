/*
 * Shows a centered, non-cancellable consent dialog whose body marks each occurrence of the two
 * agreement titles as a coloured, tappable link. Init inflates the binding and sets the content,
 * then applyUiAttrs builds the spanned text and wires the buttons. Tapping a link navigates
 * through ARouter with a type key, declining ends the process, and agreeing runs the optional
 * listener before dismissing.
 */
package com.seltatra.record.scaffold.pop.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.databinding.ScaffoldDialogPrivacyPolicyBinding

class PrivacyPolicyDialog constructor(context: Context) : CenterDialog(context) {
    private var mViewBinding: ScaffoldDialogPrivacyPolicyBinding

    /**
     * This listener is optional, and when it is left null, agreeing only dismisses the dialog.
     */
    private var mOnClickListener: (() -> Unit)? = null

    // 用户协议和隐私政策关键词
    private val userAgreement = "《用户协议》"
    /**
     * Each keyword is searched for literally in the body text, so it must match the wording there
     * exactly or no link is made.
     */
    private val privacyAgreement = "《隐私政策》"

    init {
        mViewBinding = ScaffoldDialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        applyUiAttrs()
    }

    fun setMOnClickListener(mOnClickListener: (() -> Unit)?) {
        this.mOnClickListener = mOnClickListener
    }

    override fun adjustWindowSize() {
        val window = window ?: return
        val attributes = window.attributes
        // Width is the screen width minus 250 px, so a 1080 px screen gives 830.
        attributes.width = DisplayUtils.getScreenWidth(context) - 250
        window.attributes = attributes
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 设置内容
        setContent()

        // Declining terminates the whole process with exit code 0 instead of just closing the
        // dialog.
        mViewBinding.btLeft.setOnClickListener {
            // 用户拒绝，退出应用
            System.exit(0)
        }

        mViewBinding.btRight.setOnClickListener {
            mOnClickListener?.invoke()
            dismissPopup()
        }
    }

    private fun setContent() {
        val fullText =
            "感谢您下载并使用记工考勤表。为了更好的保障您的合法权益，我们将根据《用户协议》与《隐私政策》与来帮助您了解：我们如何收集个人信息，如何使用以存储个人信息，以及您享受的相关权利。在您使用记工考勤表的服务前，请您务必仔细阅读《用户协议》与《隐私政策》以了解详细内容。如果您同意，请点击同意以接受我们的服务。感谢您的信任与支持！"

        val spannableString = SpannableStringBuilder(fullText)

        // 设置《用户协议》点击事件
        var startIndex = 0
        // The scan runs left to right. Each hit gets a click span and a colour span over its full
        // length, and the search then resumes just past it. The body contains this keyword twice,
        // so two link pairs are added, and the loop ends once indexOf returns -1.
        while (true) {
            val index = fullText.indexOf(userAgreement, startIndex)
            if (index < 0) break

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startH5Activity("user_agreement")
                    }

                    // Keeps the default link styling from super except the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // 不添加下划线
                    }
                },
                index,
                index + userAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // 设置颜色
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_primary)),
                index,
                index + userAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Advancing by the keyword length, not by one, keeps matches from overlapping and
            // guarantees the loop makes progress.
            startIndex = index + userAgreement.length
        }

        // 设置《隐私政策》点击事件
        startIndex = 0
        // Same scan for the privacy keyword, with startIndex reset so the search starts again from
        // the beginning of the text.
        while (true) {
            val index = fullText.indexOf(privacyAgreement, startIndex)
            if (index < 0) break

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startH5Activity("privacy_agreement")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // 不添加下划线
                    }
                },
                index,
                index + privacyAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // 设置颜色
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_primary)),
                index,
                index + privacyAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            startIndex = index + privacyAgreement.length
        }

        mViewBinding.tvContent.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would render but ignore taps.
        mViewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun startH5Activity(type: String) {
        // Navigates to the /login_impl/login/wb route, passing the type as a Serializable extra
        // named bean_string.
        ARouter.getInstance().build("/login_impl/login/wb").withSerializable("bean_string", type).navigation()
    }
}
