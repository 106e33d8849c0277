package com.seltatra.record

import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.common.token.UserInfoManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * Logs in as the login screen leaves it (token, uid, phone stored), points the app at [server]
 * and starts ARouter again on this test's application. Returns the uid.
 */
fun logInOn(server: StubServer, phone: String): Long {
    System.setProperty("record.server", server.baseUrl())
    ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
    ARouter.init(RuntimeEnvironment.getApplication())
    val token = server.tokenFor(phone)
    val uid = server.store().userByPhone(phone)!!.uid
    UserInfoManager().saveUserInfo(token, uid.toString(), phone)
    assertTrue(idleUntil { UserInfoManager().readToken() == token })
    return uid
}
