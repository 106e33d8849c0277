/*
 * Runs the common interceptors and upload tools against a StubServer on a local port. AuthTestApi
 * names the form, header and system-error interceptors through @InterceptorDec. Before each test
 * the record.server property is set to the server's base URL, and requests are expected to reach
 * the server rather than the annotated host. The first test logs in and checks that the stored
 * token reaches requests and that a 401 clears it; the second compresses a photo, uploads it and
 * fetches it back. DataStore writes are asynchronous, so token checks go through awaitToken.
 */
package com.seltatra.record.common

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.model.GlideUrl
import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.record.common.file.UploadFileTools
import com.seltatra.record.common.glide.GlideImageUrlUtil
import com.seltatra.record.common.interceptor.RespSystemErrorInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToFormInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToHeaderInterceptor
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.POST
import stubserver.StubServer
import java.io.File

/**
 * The result shape for login and user info. Every field is nullable, hence the !! wherever the
 * test needs a value.
 */
class LoginInfo(val token: String?, val uid: Long?, val phone: String?)

@BaseUrlDec("https://api.app.example/")
@InterceptorDec(
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class
)
/**
 * Keeps Map<String, Any> free of wildcards in the Java signature, which Retrofit rejects on
 * parameter types.
 */
@JvmSuppressWildcards
interface AuthTestApi {
    @POST("api/auth/code")
    fun code(@Body map: Map<String, Any>): Observable<RespRoot<ResultBean>>

    @POST("api/auth/login")
    fun login(@Body map: Map<String, Any>): Observable<RespRoot<LoginInfo>>

    @POST("api/user/info")
    fun userInfo(): Observable<RespRoot<LoginInfo>>
}

@RunWith(RobolectricTestRunner::class)
class StubServerApiTest {

    /**
     * start(0) takes any free port, so the URL is always read back through baseUrl.
     */
    companion object {
        /** One stand-in per test sandbox: ApiManager keeps each service with the URL it was built with. */
        private val server: StubServer by lazy { StubServer().also { it.start(0) } }
    }

    private val events = mutableListOf<LoginStatusEvent>()

    @Subscribe
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        events.add(event)
    }

    @Before
    fun pointAtStubServer() {
        // Set before every test because @After clears it.
        System.setProperty("record.server", server.baseUrl())
        EventBus.getDefault().register(this)
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("record.server")
    }

    /** DataStore writes land in the background: wait for the token to arrive. */
    private fun awaitToken(expected: String): String? {
        val end = System.currentTimeMillis() + 5000
        while (UserInfoManager().readToken() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        return UserInfoManager().readToken()
    }

    @Test
    fun signedRequestsCarryTheStoredTokenAndAnInvalidTokenLogsOut() {
        val api = ApiManager.getAnnotationApiService(AuthTestApi::class.java)
        val phone = "13800001111"
        // Code 0 means success. Login then needs the code the server last issued for this phone,
        // read back through lastCode.
        assertEquals(0, api.code(mapOf("phone" to phone)).blockingFirst().code)
        val info = api.login(mapOf("phone" to phone, "code" to server.lastCode(phone))).blockingFirst().result
        val manager = UserInfoManager()
        // uid is stored as text. The write lands after saveUserInfo returns, hence awaitToken.
        manager.saveUserInfo(info.token!!, info.uid.toString(), info.phone!!)
        assertEquals(info.token, awaitToken(info.token!!))

        val own = api.userInfo().blockingFirst()
        assertEquals(0, own.code)
        assertEquals(phone, own.result.phone)

        // A token the server does not know: the next signed request must be refused with 401 and
        // MSG_UNAUTHORIZED.
        manager.saveUserInfo("not-a-token", info.uid.toString(), phone)
        awaitToken("not-a-token")
        val refused = api.userInfo().blockingFirst()
        assertEquals(401, refused.code)
        assertEquals(StubServer.MSG_UNAUTHORIZED, refused.message)
        // After the 401 the stored token is emptied while the phone is kept, and exactly one
        // LoginStatusEvent with isLogin false is posted.
        assertEquals("", awaitToken(""))
        assertEquals(phone, manager.readPhone())
        assertEquals(listOf(false), events.map { it.isLogin })
    }

    @Test
    fun compressedImageUploadsAndIsServedBack() {
        val app = RuntimeEnvironment.getApplication()
        // The upload is signed, so a valid token is stored first; the uid is left empty.
        val token = server.tokenFor("13800002222")
        UserInfoManager().saveUserInfo(token, "", "13800002222")
        awaitToken(token)
        val source = File(app.filesDir, "photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        source.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // compressImages gives one output file per input path, written into the app's cache
        // directory.
        val files = UploadFileTools.compressImages(app, listOf(source.path)).blockingFirst()
        assertEquals(1, files.size)
        assertEquals(app.cacheDir, files[0].parentFile)
        val resp = UploadFileTools.uploadFile(files, "working_images").blockingFirst()

        assertEquals(0, resp.code)
        val url = resp.result!!.url!!.single()
        // The served bytes must equal the compressed file exactly, not the original PNG.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(files[0].readBytes(), served)
        val name = url.substringAfterLast("/")
        // Given only the file name, getSignedGlideUrl must rebuild the same URL the upload
        // returned.
        assertEquals(url, (GlideImageUrlUtil.getSignedGlideUrl(name) as GlideUrl).toStringUrl())
    }
}
