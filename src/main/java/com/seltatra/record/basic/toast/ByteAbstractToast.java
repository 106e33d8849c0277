/*
 * Routes every text toast through one showToast path. The short and long variants fix the
 * duration, and the resource-id variants resolve the string first. A process-wide interceptor may
 * then drop the text before a subclass-built Toast is shown with the requested duration. The
 * interceptor is static, shared by all instances and replaced through setInterceptor. Subclasses
 * must build text toasts in createToast; the view variant returns null unless overridden, so
 * showViewToast shows nothing by default.
 */
package com.seltatra.record.basic.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Abstract toast
 */
public abstract class ByteAbstractToast {

    /**
     * Static, so one interceptor applies to every instance of every subclass; null means no
     * interception.
     */
    private static IToastInterceptor toastInterceptor;

    public void showShortToast(@Nullable Context context, CharSequence text, Integer mode) {
        showToast(context, text, Toast.LENGTH_SHORT, mode);
    }

    public void showShortToast(@Nullable Context context, @StringRes int msgId, Integer mode) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(msgId), Toast.LENGTH_SHORT, mode);
    }

    public void showLongToast(@NonNull Context context, CharSequence text, Integer mode) {
        showToast(context, text, Toast.LENGTH_LONG, mode);
    }

    public void showLongToast(@NonNull Context context, @StringRes int msgId, Integer mode) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(msgId), Toast.LENGTH_LONG, mode);
    }

    public void showToast(@NonNull Context context, @StringRes int msgId, int duration, Integer mode) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(msgId), duration, mode);
    }

    public void showToast(@NonNull Context context, CharSequence text, int duration, Integer mode) {
        if (context == null) {
            return;
        }
        // When intercept returns true the text is dropped, and createToast is never called for it.
        if (toastInterceptor != null) {
            if (toastInterceptor.intercept(text)) {
                return;
            }
        }
        // The subclass receives the application context, not the context the caller passed in.
        Toast toast = createToast(context.getApplicationContext(), text, mode);
        // A subclass can return null to suppress a toast, for example for a mode it does not
        // handle.
        if (toast == null) {
            return;
        }
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Bypasses the interceptor entirely, unlike the text path.
     */
    public void showViewToast(@NonNull Context context, int duration, View view) {
        Toast toast = createToast(context.getApplicationContext(), view);
        if (toast == null) {
            return;
        }
        toast.setDuration(duration);
        toast.show();
    }


    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        ByteAbstractToast.toastInterceptor = toastInterceptor;
    }

    protected abstract Toast createToast(@Nullable Context context, CharSequence text, Integer mode);

    /**
     * The default returns null, which makes showViewToast a no-op until a subclass overrides it.
     */
    protected Toast createToast(@Nullable Context context, View view) {
        return null;
    }

}
