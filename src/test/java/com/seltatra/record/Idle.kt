package com.seltatra.record

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Runs the main looper until the condition holds: requests and DataStore writes finish on other threads. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Runs the action (on the screen's thread) with io work held at a gate until it returns. True if
 * the action waited for io work, so the screen's thread was blocked.
 */
fun waitsForIo(action: () -> Unit): Boolean {
    val gate = CountDownLatch(1)
    val waited = AtomicBoolean()
    RxJavaPlugins.setIoSchedulerHandler { io ->
        Schedulers.from { work -> io.scheduleDirect { if (!gate.await(2, TimeUnit.SECONDS)) waited.set(true); work.run() } }
    }
    try {
        action()
    } finally {
        gate.countDown()
        RxJavaPlugins.reset()
    }
    return waited.get()
}
