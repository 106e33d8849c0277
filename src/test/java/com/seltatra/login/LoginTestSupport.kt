package com.seltatra.login

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.net.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.seltatra.record.forgetLastTap
import com.seltatra.record.ui.home.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/** One stand-in per test sandbox. */
val loginServer: StubServer by lazy { StubServer().also { it.start(0) } }

/**
 * Points the app at this stand-in. ApiManager keeps each service with the URL it was built with,
 * for the whole sandbox: forget them, so the services reach this stand-in and no other.
 */
fun useLoginServer() {
    ReflectionHelpers.getStaticField<MutableMap<*, *>>(ApiManager::class.java, "API_MAP").clear()
    System.setProperty("record.server", loginServer.baseUrl())
}

/**
 * ARouter starts once per process and keeps that application to start activities from, but every
 * test has a new application: start it again on this one, so the test sees what it starts.
 */
fun startARouterOnThisTestsApp() {
    ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
    ARouter.init(RuntimeEnvironment.getApplication())
}

/** ARouter opened the main screen (`/app/main/index`) from this test's application. */
fun assertAskedForMainScreen() {
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, started?.component?.className)
}

/** Taps the view. The fast-click guard is process-wide while the test clock restarts: forget its last tap. */
fun tap(view: View) {
    forgetLastTap()
    view.performClick()
}
