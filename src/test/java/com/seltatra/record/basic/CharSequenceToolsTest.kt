/*
 * Checks where CharSequenceTools places spans by reading back each span's start and end, sorted by
 * start. It covers first, last and all matches, including overlapping ones, and the cases with no
 * match or nothing to apply, where assertSame checks that the input object itself comes back.
 */
package com.seltatra.record.basic

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.util.Supplier
import com.seltatra.record.basic.tools.CharSequenceTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharSequenceToolsTest {

    /**
     * Any::class.java collects spans of every type. The cast means even a no-match result must be
     * a Spanned, or the test fails with ClassCastException.
     */
    private fun ranges(text: CharSequence): List<Pair<Int, Int>> {
        val spanned = text as Spanned
        return spanned.getSpans(0, text.length, Any::class.java)
            .map { spanned.getSpanStart(it) to spanned.getSpanEnd(it) }.sortedBy { it.first }
    }

    @Test
    fun firstLastAndAllTargets() {
        assertEquals(listOf(0 to 1), ranges(CharSequenceTools.setSpansToFirstTarget("a-b-a", "a", ForegroundColorSpan(1))))
        assertEquals(listOf(4 to 5), ranges(CharSequenceTools.setSpansToLastTarget("a-b-a", "a", ForegroundColorSpan(1))))
        val supplier = arrayOf<Supplier<*>>(Supplier { ForegroundColorSpan(1) })
        // Matches may overlap: in "aaa" the target "aa" is found at 0 and again at 1, so the
        // search moves on by one character, not past the whole match.
        assertEquals(listOf(0 to 2, 1 to 3), ranges(CharSequenceTools.setSpansToAllTarget("aaa", "aa", *supplier)))
        // "3工" occurs at indexes 3 and 7 of the 9-character text, giving ranges 3..5 and 7..9.
        assertEquals(listOf(3 to 5, 7 to 9), ranges(CharSequenceTools.tintAllTarget("本月共3工，另3工", "3工", 0xFF00FF00.toInt())))
    }

    @Test
    fun missingTargetOrEmptyInputLeavesTextUnstyled() {
        assertEquals(emptyList<Pair<Int, Int>>(), ranges(CharSequenceTools.setSpansToFirstTarget("abc", "x", ForegroundColorSpan(1))))
        val text = "abc"
        assertSame(text, CharSequenceTools.setSpansToFirstTarget(text, "", ForegroundColorSpan(1)))
        // With no span suppliers the same text object comes back, even though "a" occurs in it.
        assertSame(text, CharSequenceTools.setSpansToAllTarget(text, "a"))
    }
}
