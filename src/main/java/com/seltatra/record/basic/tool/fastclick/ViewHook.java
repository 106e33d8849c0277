/*
 * Walks a view tree and replaces each eligible view's click listener with a WrapperClickListener.
 * The listener is read and written through reflection on View's hidden listener holder.
 * initHookClick must run before hookViews, since hookClickListener uses the cached Method and
 * Field; when they are missing, the exception is swallowed and nothing is hooked. One tag records
 * the level at which a view was hooked, and another tag opts a view and its subtree out. onDestroy
 * drops the reflective handles and the proxy.
 */
package com.seltatra.record.basic.tool.fastclick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.record.basic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewHook {

    /**
     * Tag key holding the level at which a view was hooked; at level 0 a non-null value blocks
     * re-hooking.
     */
    final int mPrivateTagKey = R.id.basic_view_tag_proxy_click;
    private Method mHookMethod;
    private Field mHookField;
    private IProxyClickListener mInnerClickProxy;
    private static final String TAG = "ViewHook";

    @SuppressWarnings({"UnusedDeclaration", "ConstantConditions"})
    public void initHookClick() {
        // Each lookup runs only while its handle is null, so repeated calls are cheap; a failed
        // lookup leaves the handle null.
        if (mHookMethod == null) {
            try {
                Class clsView = Class.forName("android.view.View");
                if (clsView != null) {
                    // Hidden View method returning the holder object whose mOnClickListener field
                    // is read and replaced in hookClickListener.
                    mHookMethod = clsView.getDeclaredMethod("getListenerInfo");
                    if (mHookMethod != null) {
                        mHookMethod.setAccessible(true);
                    }
                }
            } catch (Exception e) {
            }
        }
        if (mHookField == null) {
            try {
                Class clsView = Class.forName("android.view.View$ListenerInfo");
                if (clsView != null) {
                    mHookField = clsView.getDeclaredField("mOnClickListener");
                    if (mHookField != null) {
                        mHookField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Level-1 views are forced eligible even when not clickable. Any other view must be clickable,
     * and at level 0 it must also lack the hook tag.
     */
    private void hookClickListener(View view, int level, boolean forceEnabledInRecyclerByLevel) {
        boolean enabled = forceEnabledInRecyclerByLevel;
        if (!enabled) {
            enabled = view.isClickable();
            if (enabled && level == 0) {
                //为了保证离界面最近的一个可点击的控件才hook,这里要判断一次
                enabled = view.getTag(mPrivateTagKey) == null;
            }
        }
        if (enabled) {
            try {
                Object listenerInfo = mHookMethod.invoke(view);
                View.OnClickListener originalClickListener = null;
                if (listenerInfo != null) {
                    originalClickListener = (View.OnClickListener) mHookField.get(listenerInfo);
                }
                // Views without a click listener are left alone, and an existing wrapper is never
                // wrapped again, so repeated walks do not stack wrappers.
                if (originalClickListener != null && !(originalClickListener instanceof WrapperClickListener)) {
                    WrapperClickListener wrapperClickListener =
                            new WrapperClickListener(originalClickListener, mInnerClickProxy);
                    mHookField.set(listenerInfo, wrapperClickListener);
                    // Stores the level; for level 0 this is what the tag check above later sees.
                    view.setTag(mPrivateTagKey, level);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 代理子View的点击事件
     *
     * @param childView 子View
     * @param dirLevel  目录层级，列表下的子View为第1级，其子控件为第2级，以此类推
     */
    @SuppressWarnings("UnusedReturnValue")
    public void hookViews(View childView, int dirLevel) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (childView.getVisibility() != View.VISIBLE) {
            return;
        }

        // The opt-out tag prunes this view and every descendant.
        if (childView.getTag(R.id.basic_view_tag_not_proxy_click) != null) {
            return;
        }

        // Only level 1 forces hooking; level 0 and levels 2 and up still require clickable views.
        boolean forceEnabledInRecyclerByLevel = (dirLevel == 1);

        if (childView instanceof ViewGroup) {
            // A level above 0 increases by one per nesting step, while level 0 stays 0 for all
            // ordinary descendants.
            int enableNextDirLevel = dirLevel > 0 ? 1 : 0;
            final ViewGroup viewGroup = (ViewGroup) childView;
            // A list or RecyclerView reached at level 0 is not hooked itself; its children start
            // at level 1. Example: root 0, then RecyclerView 0, then item row 1 (hooked even if
            // not clickable), then a button in the row at 2 (hooked only if clickable). A list met
            // at level 1 or deeper is treated as an ordinary group.
            if ((viewGroup instanceof AbsListView || viewGroup instanceof RecyclerView) && enableNextDirLevel == 0) {
                //为了防止处理过多，这里设置rv下1级子view都做处理。
                dirLevel = 1;
            } else {
                hookClickListener(childView, dirLevel, forceEnabledInRecyclerByLevel);
                if (enableNextDirLevel == 1) {
                    dirLevel++;
                }
            }
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                hookViews(viewGroup.getChildAt(i), dirLevel);
            }
        } else {
            hookClickListener(childView, dirLevel, forceEnabledInRecyclerByLevel);
        }
    }

    /**
     * After this, hookViews hooks nothing, with the exceptions swallowed, until initHookClick runs
     * again.
     */
    public void onDestroy() {
        mHookField = null;
        mHookMethod = null;
        mInnerClickProxy = null;
    }

}
