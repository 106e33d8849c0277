/*
 * Defines the logging back end that LogProxy forwards to, with five levels each taking a message,
 * a message with a throwable, or a throwable alone.
 */
package com.seltatra.record.basic.log;

public interface LogStrategy {
    void d(String tag, String str);

    void d(String tag, String str, Throwable e);

    void d(String tag, Throwable e);

    void e(String tag, String str);

    void e(String tag, String str, Throwable e);

    void e(String tag, Throwable e);

    void i(String tag, String str);

    void i(String tag, String str, Throwable e);

    void i(String tag, Throwable e);

    void v(String tag, String str);

    void v(String tag, String str, Throwable e);

    void v(String tag, Throwable e);

    void w(String tag, String str);

    void w(String tag, String str, Throwable e);

    void w(String tag, Throwable e);
}
