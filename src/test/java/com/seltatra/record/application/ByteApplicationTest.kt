/*
 * Checks that Robolectric starts the manifest's ByteApplication and that its start-up fills the
 * globals. AppGlobal must hold that very application with the "official" channel,
 * InterceptorManager must hold the common header interceptor, and ARouter must be out of debug
 * mode.
 */
package com.seltatra.record.application

import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.interceptor.InterceptorManager
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.interceptor.CommonParamsFillToHeaderInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ByteApplicationTest {

    @Test
    fun manifestApplicationStartsTheGlobals() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(app is ByteApplication)
        // assertSame rather than assertEquals: the global must be the exact instance Robolectric
        // created.
        assertSame(app, AppGlobal.instance.application)
        assertEquals("official", AppGlobal.getInstance().channel)
        assertTrue(InterceptorManager.getInterceptors().any { it is CommonParamsFillToHeaderInterceptor })
        // the manifest's app is not debuggable: ARouter stays out of its debug mode
        assertFalse(ARouter.debuggable())
    }
}
