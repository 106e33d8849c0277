/*
 * Kotlin extension helpers for views, RecyclerViews, text and themes. Most of them delegate to
 * RecyclerViewListenTools, CharSequenceTools, TextViewTools, ThemeUtils or ColorUtils, or resolve
 * a theme attribute before delegating. The one piece of state is a last-click timestamp stored as
 * a view tag. That timestamp is shared by singleClick and isSafeFastDoubleClick, so using both on
 * the same view lets each throttle the other.
 */
package com.seltatra.record.scaffold.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.basic.recyclerview.listener.RecyclerViewListenTools
import com.seltatra.record.basic.tools.CharSequenceTools
import com.seltatra.record.basic.tools.ColorUtils
import com.seltatra.record.basic.tools.TextViewTools
import com.seltatra.record.basic.tools.ThemeUtils
import kotlin.math.abs

/**
 * blockFastPress selects which RecyclerViewListenTools attach variant runs. Keep the returned
 * OnItemTouchListener so it can later be passed to detachOnItemClickListener.
 */
fun RecyclerView.attachOnItemClickListener(
    ids: IntArray,
    blockFastPress: Boolean = false,
    listener: RecyclerViewListenTools.ItemClickListener?
): RecyclerView.OnItemTouchListener = if (blockFastPress) {
    RecyclerViewListenTools.attachWithBlockFastPress(this, ids, listener)
} else {
    RecyclerViewListenTools.attach(this, ids, listener)
}

/**
 * vararg form: rv.attachOnItemClickListener(id1, id2, itemChildClickListener = { rv, position, view -> true })
 */
fun RecyclerView.attachOnItemClickListener(
    vararg ids: Int,
    blockFastPress: Boolean = false,
    itemChildClickListener: (RecyclerView, Int, View) -> Boolean
): RecyclerView.OnItemTouchListener =
    attachOnItemClickListener(ids, blockFastPress, RecyclerViewListenTools.ItemClickListener(itemChildClickListener))

fun RecyclerView.detachOnItemClickListener(listener: RecyclerView.OnItemTouchListener?) {
    RecyclerViewListenTools.detach(this, listener)
}


/**
 * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space; gone(x) is
 * the exact inverse of visible(x).
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * getLocalVisibleRect returns false when the view is completely clipped. Otherwise the visible
 * rect must cover the full size: a 100px tall view with only 60px shown returns false.
 */
fun View.fullyWithinScreen(): Boolean {
    val rect = Rect()
    return this.getLocalVisibleRect(rect) && rect.width() >= width && rect.height() >= height
}

fun View.gone(gone: Boolean) {
    visibility = if (gone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * A view's context may be a wrapper, such as a themed wrapper around the Activity, so baseContext
 * is followed until an Activity appears. The result is null once a context that is not a
 * ContextWrapper is reached.
 */
fun View.getActivity(): Activity? {
    var context: Context? = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun RecyclerView.setOnItemClickListener(listener: (View, Int) -> Unit) {
    // Each call adds another touch listener; this function returns no handle to remove it.
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        val gestureDetector: GestureDetector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {

                // A tap on empty space finds no child, so the listener is skipped. The position
                // can be RecyclerView.NO_POSITION (-1) when the child's adapter position is not
                // currently known.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    this@setOnItemClickListener.findChildViewUnder(e.x, e.y)?.let { child ->
                        listener.invoke(child, this@setOnItemClickListener.getChildAdapterPosition(child))
                    }
                    return false
                }

                override fun onShowPress(e: MotionEvent) {
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })

        // Every event is fed to the detector here so it sees both the down and the up of a tap.
        // Returning false never claims the gesture, so child clicks and scrolling still work.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

/**
 * Tint the whole text with the given color
 */
fun CharSequence.tint(@ColorInt color: Int): CharSequence = CharSequenceTools.tint(this, color)

/**
 * Unlike the ColorInt overload above, this one accepts a null receiver and resolves the color
 * resource through context.
 */
fun CharSequence?.tint(context: Context, @ColorRes colorRes: Int): CharSequence =
    CharSequenceTools.tint(context, this, colorRes)


/**
 * Set Spans to first target
 *
 * @param target
 * @param spans
 *
 */
fun CharSequence?.setSpansToFirstTarget(target: CharSequence?, vararg spans: Any): CharSequence? {
    return CharSequenceTools.setSpansToFirstTarget(this, target, *spans)
}

/**
 * Set Spans to last target
 *
 * @param target
 * @param spans
 *
 */
fun CharSequence?.setSpansToLastTarget(target: CharSequence?, vararg spans: Any): CharSequence? {
    return CharSequenceTools.setSpansToLastTarget(this, target, *spans)
}

/**
 * Set Spans to all target
 *
 * @param target
 * @param spans
 *
 */
@SafeVarargs
fun CharSequence?.setSpansToAllTarget(
    target: CharSequence?,
    vararg spans: Supplier<Any>?
): CharSequence? {
    return CharSequenceTools.setSpansToAllTarget(this, target, *spans)
}

/**
 * To tint first target
 *
 * @param target
 * @param color
 *
 */
fun CharSequence?.tintFirstTarget(target: CharSequence?, @ColorInt color: Int): CharSequence? {
    return CharSequenceTools.tintFirstTarget(this, target, color)
}

/**
 * To tint last target
 *
 * @param target
 * @param color
 *
 */
fun CharSequence?.tintLastTarget(target: CharSequence?, @ColorInt color: Int): CharSequence? {
    return CharSequenceTools.tintLastTarget(this, target, color)
}

/**
 * To tint first target
 *
 * @param context
 * @param target
 * @param colorRes
 *
 */
fun CharSequence?.tintFirstTarget(
    context: Context,
    target: CharSequence?,
    @ColorRes colorRes: Int
): CharSequence? {
    return CharSequenceTools.tintFirstTarget(context, this, target, colorRes)
}

/**
 * To tint last target
 *
 * @param context
 * @param target
 * @param colorRes
 *
 */
fun CharSequence?.tintLastTarget(
    context: Context,
    target: CharSequence?,
    @ColorRes colorRes: Int
): CharSequence? {
    return CharSequenceTools.tintLastTarget(context, this, target, colorRes)
}

/**
 * Tint all target command
 *
 * @param target
 * @param color
 *
 */
fun CharSequence?.tintAllTarget(
    target: CharSequence?,
    @ColorInt color: Int
): CharSequence? {
    return CharSequenceTools.tintAllTarget(this, target, color)
}

fun CharSequence?.tintAllTarget(
    context: Context,
    target: CharSequence?,
    @ColorRes colorRes: Int
): CharSequence? = CharSequenceTools.tintAllTarget(context, this, target, colorRes)

/**
 * colorPrimary is read from the context's theme through getThemeColor, so the result follows the
 * current theme.
 */
fun CharSequence.tintPrimaryColor(context: Context): CharSequence =
    CharSequenceTools.tint(this, context.getThemeColor(androidx.appcompat.R.attr.colorPrimary))

fun CharSequence.tintWeakColor(
    context: Context,
    @AttrRes themeColorResId: Int = com.seltatra.record.scaffold.R.attr.scaffold_theme_dark_5_color
): CharSequence =
    CharSequenceTools.tint(this, context.getThemeColor(themeColorResId))

/**
 *设置TextView描边
 */
fun TextView?.strokeText(width: Float) {
    TextViewTools.setTextPaintStrokeWidth(this, width)
}

val Number.dp: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Adds 0.5 before truncating, so it rounds: 14 at scaledDensity 2.625 gives 36.75 + 0.5 = 37.25,
 * which becomes 37. dp above has no such offset, so 10 at density 2.625 gives 26.25, which becomes
 * 26.
 */
val Number.sp: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * @实现原理:>99,文案显示为"99+"
 */
fun Number.max99(): String? = toInt().let {
    if (it <= 0) {
        null
    } else {
        if (it > 99) {
            "99+"
        } else {
            it.toString()
        }
    }
}


/**
 * @实现原理: 快速根据onwer获取viewmodel
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
    crossinline configLiveData: T.() -> Unit = {}
): T {
    // ViewModelProvider returns the owner's existing instance on later calls, so configLiveData
    // runs on every call, not only when the ViewModel is first created.
    val vm = ViewModelProvider(this).get(T::class.java)
    configLiveData.invoke(vm)
    return vm
}

/**
 * 限制最大长度，超过该长度使用省略号
 */
fun TextView.setEllipsizeEnd(maxEms: Int) {
    // maxEms is compared as a character count. toString drops any spans, so styled text loses its
    // styling only when it is actually cut.
    val text = text.toString()
    if (text.isEmpty() || text.length <= maxEms) {
        return
    }
    // Keeps the first maxEms characters and appends an ellipsis: "abcdefgh" with 5 becomes
    // "abcde…". Text no longer than maxEms is left untouched.
    this.text = "${text.substring(0, maxEms)}…"
}

fun Context.getThemeColor(
        @AttrRes themeColorResId: Int = androidx.appcompat.R.attr.colorPrimary,
): Int {
    val typedValue = TypedValue()
    // resolveRefs = true follows references to the final value. The boolean result is ignored, so
    // an unresolved attribute returns TypedValue's default data of 0.
    this.theme.resolveAttribute(themeColorResId, typedValue, true)
    return typedValue.data
}

fun Context.themeColor2String(): String {
    val colorPrimary = ThemeUtils.getThemeColor(this, androidx.appcompat.R.attr.colorPrimary)
    return ColorUtils.color2String(colorPrimary)
}


/**
 * The value is stored as a Long under a fixed tag key. An unset tag reads as 0, which makes the
 * first click on a view always pass the check.
 */
private var View.lastClickTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

fun View.singleClick(duration: Long = 500, onClick: (view: View) -> Unit) {
    setOnClickListener {
        val current = System.currentTimeMillis()
        // abs also tolerates the clock moving backwards. lastClickTime updates even on suppressed
        // clicks: with duration 500, clicks at 1000, 1300 and 1700 run only the first, because
        // each gap (300, 400) is measured from the previous click.
        if (abs(current - lastClickTime) > duration) {
            onClick.invoke(it)
        }
        lastClickTime = current
    }
}

/**
 * Installs no listener; the check runs at call time. It therefore throttles only when called from
 * inside an existing click handler, and it shares its timestamp with singleClick.
 */
fun View.isSafeFastDoubleClick(duration: Long = 600, onClick: (view: View) -> Unit) {
    val current = System.currentTimeMillis()
    if (abs(current - lastClickTime) > duration) onClick.invoke(this)
    lastClickTime = current
}
