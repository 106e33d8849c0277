/*
 * A single callback with no arguments and no result; each implementer decides what calcAmounts
 * does.
 */
package com.seltatra.recordimpl.i

interface IWorkTimeCalcAmountsListener {
    fun calcAmounts()
}
