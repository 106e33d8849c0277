/*
 * Implements LogStrategy by passing each level, d, e, i, v and w, to the matching android.util.Log
 * method with the same tag. Each level has three forms: a message, a message with a Throwable, and
 * a Throwable alone. The last form logs the Throwable's stack trace text as the message.
 */
package com.seltatra.record.basic.defaultimple;

import android.util.Log;

import com.seltatra.record.basic.log.LogStrategy;

/**
 * Description:默认的日志实现，输出到android.util.Log
 */
public class DefaultLogImpl implements LogStrategy {

    @Override
    public void d(String tag, String str) {
        Log.d(tag, str);
    }

    @Override
    public void d(String tag, String str, Throwable e) {
        // Log itself appends the Throwable's stack trace after the message.
        Log.d(tag, str, e);
    }

    @Override
    public void d(String tag, Throwable e) {
        // Log.getStackTraceString returns an empty string for a null Throwable, so that call logs
        // an empty message.
        Log.d(tag, Log.getStackTraceString(e));
    }

    @Override
    public void e(String tag, String str) {
        Log.e(tag, str);
    }

    @Override
    public void e(String tag, String str, Throwable e) {
        Log.e(tag, str, e);
    }

    @Override
    public void e(String tag, Throwable e) {
        Log.e(tag, Log.getStackTraceString(e));
    }

    @Override
    public void i(String tag, String str) {
        Log.i(tag, str);
    }

    @Override
    public void i(String tag, String str, Throwable e) {
        Log.i(tag, str, e);
    }

    @Override
    public void i(String tag, Throwable e) {
        Log.i(tag, Log.getStackTraceString(e));
    }

    @Override
    public void v(String tag, String str) {
        Log.v(tag, str);
    }

    @Override
    public void v(String tag, String str, Throwable e) {
        Log.v(tag, str, e);
    }

    @Override
    public void v(String tag, Throwable e) {
        Log.v(tag, Log.getStackTraceString(e));
    }

    @Override
    public void w(String tag, String str) {
        Log.w(tag, str);
    }

    @Override
    public void w(String tag, String str, Throwable e) {
        Log.w(tag, str, e);
    }

    @Override
    public void w(String tag, Throwable e) {
        Log.w(tag, Log.getStackTraceString(e));
    }
}
