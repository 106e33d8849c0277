/*
 * Gives every cell spacePx on all four sides, so spacePx 4 leaves 8 px between neighbouring cells
 * and 4 px at the grid's edges.
 */
package com.seltatra.recordimpl.calender.custom.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * title:月历格子间距，每个格子四周各留 spacePx 像素
 */
class MonthlyCalendarSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacePx, spacePx, spacePx, spacePx)
    }
}
