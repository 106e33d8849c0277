/*
 * Turns single taps on RecyclerView items into item-click callbacks that report the adapter
 * position and the innermost matching sub-view. An item-touch listener feeds every intercepted
 * motion event to a GestureDetector. On single tap up, the detector's listener resolves the tapped
 * child, its position and a target view, and the callback's result decides whether RecyclerView
 * intercepts that event. The blocking variant also drops taps that come within a minimum interval
 * of the last accepted tap. Callers keep the listener returned by attach to pass to detach later.
 */
package com.seltatra.record.basic.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.record.basic.tool.fastclick.FastClickConfig;

/**
 * RecyclerView Touch事件监听工具类
 */
public class RecyclerViewListenTools {

    /**
     * RecyclerView Touch事件
     */
    private static class OnItemTouchListenerForRecyclerView implements RecyclerView.OnItemTouchListener {
        /**
         * There is one detector per listener, created with the RecyclerView's context; it holds
         * tap state between events, so a listener instance serves only the RecyclerView it was
         * built for.
         */
        private final GestureDetector mGestureDetector;

        private OnItemTouchListenerForRecyclerView(@NonNull RecyclerView recyclerView,
                                                   int[] effectIds, @NonNull ItemClickListener itemClickListener) {
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                    new OnGestureDetectorListenerForRecyclerView(recyclerView, effectIds, itemClickListener, false));
        }


        private OnItemTouchListenerForRecyclerView(@NonNull RecyclerView recyclerView,
                                                   int[] effectIds,
                                                   @NonNull ItemClickListener itemClickListener,
                                                   boolean BlockFastPress) {
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                    new OnGestureDetectorListenerForRecyclerView(recyclerView, effectIds, itemClickListener, BlockFastPress));
        }

        /**
         * The detector's result is returned as the intercept decision. It is false on down, so
         * children still receive the touch. On single tap up it is the click callback's result, so
         * true there makes RecyclerView take the gesture and the child gets a cancel instead of
         * its own click.
         */
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            return mGestureDetector.onTouchEvent(motionEvent);
        }

        /**
         * After an intercept, the remaining events arrive here and are ignored; the tap was
         * already handled in onInterceptTouchEvent.
         */
        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            // do nothing
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
            // do nothing
        }
    }

    /**
     * 手势监听类，用于处理RecyclerView的子项点击
     */
    private static class OnGestureDetectorListenerForRecyclerView implements GestureDetector.OnGestureListener {
        /**
         * Ids of sub-views to prefer as the click target; this may be null, meaning the whole item
         * view.
         */
        private final int[] mIds;
        private final RecyclerView mRecyclerView;
        private final ItemClickListener mItemClickListener;
        // 最后一次点击时间
        private long mLastClickTime;

        private final boolean mBlockFastPress;

        private OnGestureDetectorListenerForRecyclerView(@NonNull RecyclerView recyclerView,
                                                         int[] effectIds,
                                                         @NonNull ItemClickListener itemClickListener,
                                                         boolean BlockFastPress) {
            mRecyclerView = recyclerView;
            mIds = effectIds;
            mItemClickListener = itemClickListener;
            mLastClickTime = 0;
            mBlockFastPress = BlockFastPress;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 是否阻断快速点击
            if (mBlockFastPress && isFastPress()) {
                // 配置了快速点击间隔时，执行快速点击后的处理
                if (FastClickConfig.getIntervals() > 0) {
                    // Only a configured positive interval triggers the follow-up action; with the
                    // 1000 ms default used by isFastPress, a blocked tap is dropped silently.
                    FastClickConfig.executeFastClickNextAction();
                }
                return false;
            }
            // Event coordinates are relative to the RecyclerView, which is what findChildViewUnder
            // expects; a tap on empty space finds no child and is not consumed.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView == null) {
                return false;
            }
            // 返回点击点的子View的位置
            int position = mRecyclerView.getChildAdapterPosition(childView);
            // 没有有效位置时，position = -1
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            if (mItemClickListener != null) {
                // The target view is resolved only after the fast-press check and position lookup
                // pass, so getViewForEvent runs only for taps that will be reported.
                return mItemClickListener.onItemClick(mRecyclerView, position, getViewForEvent(childView, mIds, e));
            } else {
                return false;
            }
        }

        /**
         * Returning false keeps the down event out of interception, while the detector still
         * records it to recognise the later tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // do nothing
        }

        /**
         * Scrolls and flings return false so RecyclerView's own scrolling handles them.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // do nothing
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        /**
         * 从属于child view的id查找方式
         *
         * @param childView 子View
         * @param ids       从属于child view的id
         * @param e         触屏事件
         * @return 如果找到，返回找到的子View；如果没有，返回child view
         */
        private View getViewForEvent(View childView, int[] ids, MotionEvent e) {
            // Without ids, the whole item view is the target.
            if (ids == null) {
                return childView;
            }
            // Ids are tried in array order, and the first one whose view contains the touch and is
            // shown wins; later ids are not checked.
            for (int id : ids) {
                View view = childView.findViewById(id);
                // Raw event coordinates and getLocationOnScreen are both in screen space, so the
                // two can be compared directly.
                if (view != null && inViewInside(view, e.getRawX(), e.getRawY())) {
                    // 判断是否可见
                    if (view.isShown()) {
                        return view;
                    }
                }
            }
            return childView;
        }

        /**
         * rawX,rawY是否在view之内
         *
         * @param view 目标view
         * @param rawX x
         * @param rawY y
         * @return 是否在view之内，如果是，返回true，不是返回false
         */
        private boolean inViewInside(View view, float rawX, float rawY) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // view在屏幕上的位置
            int viewLeft = location[0];
            int viewTop = location[1];
            // Bounds are half-open: with a screen left of 100, a width of 50 and no translation,
            // rawX from 100 to just under 150 is inside and 150 is not; translation shifts both
            // edges.
            return (rawX >= viewLeft + view.getTranslationX() &&
                    rawX < (viewLeft + view.getWidth() + view.getTranslationX())) &&
                    (rawY >= viewTop + view.getTranslationY() &&
                            rawY < (viewTop + view.getHeight() + view.getTranslationY()));
        }

        /**
         * 本次点击是否处于快速点击间隔之内
         *
         * @return 是否为快速点击
         */
        private boolean isFastPress() {
            long fastClickIntervals = FastClickConfig.getIntervals();
            if (fastClickIntervals == 0) {
                fastClickIntervals = 1000;
            }
            // The first tap is never fast because mLastClickTime starts at 0, and the time is
            // updated only on accepted taps, so the window runs from the last accepted tap.
            // Example with a configured interval of 0: a tap accepted at 5000 ms means a tap at
            // 5600 is blocked since 600 < 1000, and a tap at 6100 is accepted and becomes the new
            // start.
            if (mLastClickTime != 0 && (System.currentTimeMillis() - mLastClickTime < fastClickIntervals)) {
                return true;
            } else {
                mLastClickTime = System.currentTimeMillis();
                return false;
            }
        }
    }

    /**
     * 添加RecyclerView Touch Listen
     *
     * @param recyclerView        监听的RecyclerView
     * @param effectIds           被点击的从属于RecyclerView Item View的id集合，
     *                            如果存在，扫描ID的顺序按照id下标从0到下标增长
     * @param itemClickListener   点击效果回调接口
     * @return RecyclerView的OnItemTouch监听类
     */
    public static RecyclerView.OnItemTouchListener attach(@NonNull RecyclerView recyclerView,
                                                          int[] effectIds,
                                                          @Nullable ItemClickListener itemClickListener) {
        // A null callback attaches nothing and returns null, which detach accepts as a no-op.
        if (itemClickListener == null) {
            return null;
        }
        RecyclerView.OnItemTouchListener oitl =
                new OnItemTouchListenerForRecyclerView(recyclerView, effectIds, itemClickListener);
        // The RecyclerView keeps this listener until detach is called with the returned instance.
        recyclerView.addOnItemTouchListener(oitl);
        return oitl;
    }

    /**
     * 添加RecyclerView Touch Listen，并阻断快速点击
     *
     * @param recyclerView        监听的RecyclerView
     * @param effectIds           被点击的从属于RecyclerView Item View的id集合，
     *                            如果存在，扫描ID的顺序按照id下标从0到下标增长
     * @param itemClickListener   点击效果回调接口
     * @return RecyclerView的OnItemTouch监听类
     */
    public static RecyclerView.OnItemTouchListener attachWithBlockFastPress(@NonNull RecyclerView recyclerView,
                                                                            int[] effectIds,
                                                                            @Nullable ItemClickListener itemClickListener) {
        if (itemClickListener == null) {
            return null;
        }
        RecyclerView.OnItemTouchListener oitl =
                new OnItemTouchListenerForRecyclerView(recyclerView, effectIds, itemClickListener, true);
        recyclerView.addOnItemTouchListener(oitl);
        return oitl;
    }

    /**
     * 移除RecyclerView Touch Listen
     *
     * @param recyclerView 监听的RecyclerView
     * @param oitl         要移除的RecyclerView OnItemTouch Listen
     */
    public static void detach(@NonNull RecyclerView recyclerView, @Nullable RecyclerView.OnItemTouchListener oitl) {
        if (oitl == null) {
            return;
        }
        recyclerView.removeOnItemTouchListener(oitl);
    }

    /**
     * 添加RecyclerView Touch Listen
     *
     * @param recyclerView        监听的RecyclerView
     * @param itemClickListener   点击效果回调接口
     */
    public static void attach(@NonNull RecyclerView recyclerView, @Nullable ItemClickListener itemClickListener) {
        // The returned listener is dropped here, so a caller of this form has no instance to pass
        // to detach.
        attach(recyclerView, null, itemClickListener);
    }

    /**
     * RecyclerView OnItemTouch监听回调接口
     */
    public interface ItemClickListener {
        /**
         * 子项点击事件
         *
         * @param recyclerView 响应OnItemClick的RecycleView
         * @param position     点击的Item的下标
         * @param view         产生点击效果的view，原则上与effectIds中的Id之一相对应
         * @return 是否消费本次OnItemTouch
         */
        boolean onItemClick(RecyclerView recyclerView, int position, View view);
    }
}
