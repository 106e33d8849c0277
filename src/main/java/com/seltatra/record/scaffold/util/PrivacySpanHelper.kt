/*
 * Turns a plain string into a SpannableStringBuilder where each occurrence of each keyword is
 * drawn in the primary color and is clickable. Tapping a keyword opens one fixed ARouter route and
 * passes that keyword's destination string as the "bean_string" extra. buildPrivacySpan is the
 * preset that marks the two agreement titles.
 */
package com.seltatra.record.scaffold.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.scaffold.R

/**
 * 封装隐私协议可点击 Span
 *
 * 提供关键字高亮、跳转能力的通用工具
 */
object PrivacySpanHelper {

    fun buildSpan(
        context: Context,
        content: String,
        keywords: List<Pair<String, String>>
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(content)
        val primaryColor = ContextCompat.getColor(context, R.color.scaffold_primary)

        // Keywords are searched in list order against the original content, so spans from
        // different keywords can overlap if the keywords share text.
        keywords.forEach { (keyword, destination) ->
            var searchStart = 0
            while (true) {
                // Each search starts after the previous match, so all non-overlapping occurrences
                // are found; for "《用户协议》与《用户协议》" the matches start at 0 and 7.
                val start = content.indexOf(keyword, searchStart)
                if (start < 0) break
                val end = start + keyword.length

                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance()
                            .build("/login_impl/login/wb")
                            .withSerializable("bean_string", destination)
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // This keeps the link color set by super but removes the underline; the
                        // click only fires if the hosting TextView uses a movement method such as
                        // LinkMovementMethod.
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                spannable.setSpan(
                    ForegroundColorSpan(primaryColor),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                searchStart = start + keyword.length
            }
        }

        return spannable
    }

    /**
     * 统一的协议标签
     */
    fun buildPrivacySpan(context: Context, content: String): SpannableStringBuilder {
        return buildSpan(
            context,
            content,
            listOf(
                "《用户协议》" to "user_agreement",
                "《隐私政策》" to "privacy_agreement"
            )
        )
    }
}
