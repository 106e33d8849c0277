package com.seltatra.record.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制输入的整数位数和小数位数
 *
 * An edit is kept only when the whole resulting text is still a number within the limits, e.g.
 * with (6, 2): "123456.78" is kept, a seventh integer digit or a third decimal is dropped.
 *
 * @param intDigits 整数部分最多位数
 * @param decimalDigits 小数部分最多位数
 */
class DecimalDigitsInputFilter(intDigits: Int, decimalDigits: Int) : InputFilter {

    private val pattern = Regex("\\d{0,$intDigits}(\\.\\d{0,$decimalDigits})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.substring(start, end)).toString()
        // null keeps the edit, "" drops it
        return if (pattern.matches(result)) null else ""
    }
}
