/*
 * Builds SpannableString copies of text with spans applied to all of it, to the first or last
 * occurrence of a substring, or to every occurrence. The color overloads wrap a
 * ForegroundColorSpan. The resource-id overloads resolve the color through ContextCompat first.
 * Matching uses plain, case-sensitive String indexOf or lastIndexOf on the text's toString. Null
 * or empty inputs are returned as they are rather than copied.
 */
package com.seltatra.record.basic.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

public class CharSequenceTools {

    /**
     * 染色（文本的所有区域）
     *
     * @param charSequence 需要被染色的文本
     * @param color        文本颜色
     */
    public static CharSequence tint(CharSequence charSequence, @ColorInt int color) {
        // Null or empty text comes back as the same object, not a SpannableString.
        if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        // The inclusive-start flag matters only if the result is later copied into editable text,
        // where insertions at the start take the color and those at the end do not.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 染色（文本的所有区域）
     *
     * @param charSequence 需要被染色的文本
     * @param color        文本颜色
     */
    public static CharSequence tint(Context context, CharSequence charSequence, @ColorRes int color) {
        // color here is a resource id resolved to ARGB, unlike the overload above, which takes the
        // ARGB value itself.
        return tint(charSequence, ContextCompat.getColor(context, color));
    }

    /**
     * 为文本中第一次出现的特定字符应用多个属性效果
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param spans        需要被应用的Span
     * @return 返回处理后的文本
     */
    public static CharSequence setSpansToFirstTarget(CharSequence charSequence, CharSequence appointedStr, Object... spans) {
        // Any null or empty argument returns the original text unchanged.
        if (charSequence == null || charSequence.length() == 0 || appointedStr == null || appointedStr.length() == 0 || spans == null || spans.length == 0) {
            return charSequence;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        // Example: text "a-b-a" with target "a" gives index 0 and end 1, so only the first
        // character gets the spans.
        int index = charSequence.toString().indexOf(appointedStr.toString());
        int end = index + appointedStr.length();
        // With a non-empty target index < end always holds; no match gives index -1, and the copy
        // is returned without new spans.
        if (index >= 0 && index < end && end <= charSequence.toString().length()) {
            for (Object span : spans) {
                // The same span instances are attached to this one range; setting an instance
                // again on a Spannable moves it rather than duplicating it.
                spannableString.setSpan(span, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 为文本中最后一次出现的特定字符应用多个属性效果
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param spans        需要被应用的Span
     * @return 返回处理后的文本
     */
    public static CharSequence setSpansToLastTarget(CharSequence charSequence, CharSequence appointedStr, Object... spans) {
        if (charSequence == null || charSequence.length() == 0 || appointedStr == null || appointedStr.length() == 0 || spans == null || spans.length == 0) {
            return charSequence;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        // Example: text "a-b-a" with target "a" gives index 4 and end 5, the final character.
        int index = charSequence.toString().lastIndexOf(appointedStr.toString());
        int end = index + appointedStr.length();
        if (index >= 0 && index < end && end <= charSequence.toString().length()) {
            for (Object span : spans) {
                spannableString.setSpan(span, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 文本中所有特定字符均应用多个属性效果
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param spanSuppliers 需要被应用的Span Supplier
     * @return 返回处理后的文本
     */
    public static CharSequence setSpansToAllTarget(CharSequence charSequence, CharSequence appointedStr, Supplier<?>... spanSuppliers) {
        if (charSequence == null || charSequence.length() == 0 || appointedStr == null || appointedStr.length() == 0 || spanSuppliers == null || spanSuppliers.length == 0) {
            return charSequence;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        int index = charSequence.toString().indexOf(appointedStr.toString());
        while (index >= 0) {
            int end = index + appointedStr.length();
            if (index < end && end <= charSequence.toString().length()) {
                // Suppliers are called once per occurrence because one span instance can occupy
                // only one range; a shared instance would end up on the last match only.
                for (Supplier<?> span : spanSuppliers) {
                    // Null suppliers are skipped, while the others still apply.
                    if (span != null) {
                        spannableString.setSpan(span.get(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Searching again from match start plus one also finds overlapping matches. Example:
            // "aaa" with target "aa" spans 0 to 2 and 1 to 3, then indexOf from 2 returns -1 and
            // the loop ends.
            index = charSequence.toString().indexOf(appointedStr.toString(), ++index);
        }
        return spannableString;
    }

    /**
     * 文本中第一次出现的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintFirstTarget(CharSequence charSequence, CharSequence appointedStr, int color) {
        // Creates a new span on each call, so results never share a span object.
        return setSpansToFirstTarget(charSequence, appointedStr, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 文本中最后一次出现的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintLastTarget(CharSequence charSequence, CharSequence appointedStr, int color) {
        return setSpansToLastTarget(charSequence, appointedStr, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 文本中第一次出现的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintFirstTarget(Context context, CharSequence charSequence, CharSequence appointedStr, @ColorRes int color) {
        // Resolves the color resource with ContextCompat.getColor, then delegates to the ARGB
        // overload.
        return tintFirstTarget(charSequence, appointedStr, ContextCompat.getColor(context, color));
    }

    /**
     * 文本中最后一次出现的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintLastTarget(Context context, CharSequence charSequence, CharSequence appointedStr, @ColorRes int color) {
        return tintLastTarget(charSequence, appointedStr, ContextCompat.getColor(context, color));
    }

    /**
     * 文本中所有的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintAllTarget(CharSequence charSequence, CharSequence appointedStr, int color) {
        // The lambda yields a fresh ForegroundColorSpan for each match, as setSpansToAllTarget
        // requires.
        return setSpansToAllTarget(charSequence, appointedStr, new Supplier[]{() -> new ForegroundColorSpan(color)});
    }

    /**
     * 文本中所有的特定字符染色
     *
     * @param charSequence 待操作的文本
     * @param appointedStr 被应用属性Span的字符串
     * @param color        需要被应用的颜色
     * @return 返回处理后的文本
     */
    public static CharSequence tintAllTarget(Context context, CharSequence charSequence, CharSequence appointedStr, @ColorRes int color) {
        return tintAllTarget(charSequence, appointedStr, ContextCompat.getColor(context, color));
    }
}
