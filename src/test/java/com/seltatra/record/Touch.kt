package com.seltatra.record

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.util.ReflectionHelpers

/** The fast-click guard is process-wide while the test clock restarts: forget its last tap. */
fun forgetLastTap() = ReflectionHelpers.setStaticField(
    Class.forName("com.seltatra.record.basic.tool.fastclick.WrapperClickListener"), "oldId", Int.MIN_VALUE
)

/** A finger on the middle of the view, sent through its window as a touch would be. */
fun touchMiddle(view: View) {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val x = location[0] + view.width / 2f
    val y = location[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}
