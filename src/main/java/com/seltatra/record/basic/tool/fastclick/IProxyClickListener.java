package com.seltatra.record.basic.tool.fastclick;

import android.view.View;

/**
 * proxy click listener
 */
public interface IProxyClickListener {
    /**
     * proxy click listener
     *
     * @param wrapper the wrapper that contain the base click listener
     * @param v       the current view
     * @return whether take over the proxy click listener, if take over, you need call {@link  WrapperClickListener#mBaseListener} at your self
     */
    boolean onProxyClick(WrapperClickListener wrapper, View v);
}
