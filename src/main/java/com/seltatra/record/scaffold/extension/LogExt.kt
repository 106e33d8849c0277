/*
 * Thin top-level wrappers that forward a message or a Throwable to the LogProxy singleton at
 * debug, error, verbose, info or warn level. The tag is optional.
 */
package com.seltatra.record.scaffold.extension

import com.seltatra.record.basic.log.LogProxy

/**
 * Every wrapper that omits the tag logs under this one.
 */
private const val DEFAULT_TAG = "bt"

fun logD(log: String, tag: String = DEFAULT_TAG) {
    LogProxy.instance().d(tag, log)
}

/**
 * The Throwable overloads pass the object itself, so LogProxy decides how it is formatted.
 */
fun logD(t: Throwable, tag: String = DEFAULT_TAG) {
    LogProxy.instance().d(tag, t)
}

fun logE(log: String, tag: String = DEFAULT_TAG) {
    LogProxy.instance().e(tag, log)
}

fun logE(t: Throwable, tag: String = DEFAULT_TAG) {
    LogProxy.instance().e(tag, t)
}

/**
 * For "text".logE(). It takes no tag, so it does not clash on the JVM with logE(log, tag).
 */
fun String.logE() {
    // This always uses the default tag, with no way to override it.
    LogProxy.instance().e(DEFAULT_TAG, this)
}

fun logV(log: String, tag: String = DEFAULT_TAG) {
    LogProxy.instance().v(tag, log)
}

fun logV(t: Throwable, tag: String = DEFAULT_TAG) {
    LogProxy.instance().v(tag, t)
}

fun logI(log: String, tag: String = DEFAULT_TAG) {
    LogProxy.instance().i(tag, log)
}

fun logI(t: Throwable, tag: String = DEFAULT_TAG) {
    LogProxy.instance().i(tag, t)
}

fun logW(log: String, tag: String = DEFAULT_TAG) {
    LogProxy.instance().w(tag, log)
}

fun logW(t: Throwable, tag: String = DEFAULT_TAG) {
    LogProxy.instance().w(tag, t)
}
