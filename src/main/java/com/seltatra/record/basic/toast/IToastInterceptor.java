/*
 * Lets callers veto text toasts: returning true from intercept suppresses that text.
 */
package com.seltatra.record.basic.toast;

public interface IToastInterceptor {
    boolean intercept(CharSequence tips);
}
