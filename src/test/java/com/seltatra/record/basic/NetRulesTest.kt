/*
 * Checks the network rules that sit outside any screen. BusinessErrTipsProcessTransformer turns
 * failed responses and request errors into tips, parseBody and parseBusinessCode read requests and
 * responses, and SignUtil produces the request digest. Each transformer gets a callback that
 * appends to tips, and run clears that list, subscribes and returns the tip texts, so each call
 * sees only its own tips. The sources are just and error Observables, which emit during subscribe,
 * so the tips are in place when it returns.
 */
package com.seltatra.record.basic

import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.TipsPacked
import com.seltatra.record.basic.interceptor.parseBody
import com.seltatra.record.basic.interceptor.parseBusinessCode
import com.seltatra.record.basic.net.SignUtil
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    private val tips = mutableListOf<TipsPacked>()

    /**
     * Code 1 marks a business failure here; the message is kept as given, null or empty included.
     */
    private fun failed(message: String?) = RespRoot<String>().apply { code = 1; this.message = message }

    private fun run(transformer: BusinessErrTipsProcessTransformer<String>, source: Observable<RespRoot<String>>): List<String> {
        tips.clear()
        // Both callbacks are empty so an error ends the stream quietly; the test reads only the
        // tips the transformer produced.
        source.compose(transformer).subscribe({}, {})
        return tips.map { it.msg.toString() }
    }

    @Test
    fun businessFailuresShowServerMessageOrFallback() {
        val plain = BusinessErrTipsProcessTransformer<String>({ tips.add(it) })
        assertEquals(listOf("验证码错误"), run(plain, Observable.just(failed("验证码错误"))))
        // A business failure is expected to carry tipLevel 1 and tipMood -2.
        assertEquals(1, tips[0].tipLevel)
        assertEquals(-2, tips[0].tipMood)
        // No tip is shown on success, and none when the server's message is empty and no fallback
        // was given.
        assertEquals(emptyList<String>(), run(plain, Observable.just(RespRoot.createSuccessResp("ok"))))
        assertEquals(emptyList<String>(), run(plain, Observable.just(failed(""))))

        // The second argument is used when the server sends no message; the third, when true,
        // makes it replace a message the server did send, as the forced case below shows.
        val fallback = BusinessErrTipsProcessTransformer<String>({ tips.add(it) }, "保存失败", false)
        assertEquals(listOf("保存失败"), run(fallback, Observable.just(failed(null))))
        assertEquals(listOf("验证码错误"), run(fallback, Observable.just(failed("验证码错误"))))

        val forced = BusinessErrTipsProcessTransformer<String>({ tips.add(it) }, "保存失败", true)
        assertEquals(listOf("保存失败"), run(forced, Observable.just(failed("验证码错误"))))
    }

    @Test
    fun requestErrorsMapToTheirTips() {
        val t = BusinessErrTipsProcessTransformer<String>({ tips.add(it) })
        // An HTTP error's tip includes its status code. Unknown host and timeout have their own
        // fixed texts, and any other exception falls to the general one.
        val http404 = HttpException(retrofit2.Response.error<String>(404, "".toResponseBody(null)))
        assertEquals(listOf("服务器错误(404)"), run(t, Observable.error(http404)))
        assertEquals(listOf("网络连接失败"), run(t, Observable.error(UnknownHostException())))
        assertEquals(listOf("请求超时"), run(t, Observable.error(SocketTimeoutException())))
        assertEquals(listOf("网络异常"), run(t, Observable.error(IllegalStateException())))
    }

    @Test
    fun parseBodyReadsJsonAndFormButNotMultipart() {
        val url = "https://api.test.example/x"
        val json = Request.Builder().url(url).post("""{"phone":"13800000000"}""".toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        // JSON and form bodies come back as their text, with form fields joined as a=1&b=2. A
        // multipart body is not read, and its content type with the boundary is returned instead.
        assertEquals("""{"phone":"13800000000"}""", json.parseBody())
        val form = Request.Builder().url(url).post(FormBody.Builder().add("a", "1").add("b", "2").build()).build()
        assertEquals("a=1&b=2", form.parseBody())
        val multipart = MultipartBody.Builder("xyz").setType(MultipartBody.FORM).addFormDataPart("type", "user_images").build()
        assertEquals("multipart/form-data; boundary=xyz", Request.Builder().url(url).post(multipart).build().parseBody())
    }

    @Test
    fun parseBusinessCodeReadsCodeThenStateAndLeavesBodyReadable() {
        fun response(body: String, type: String) = Response.Builder()
            .request(Request.Builder().url("https://api.test.example/").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody(type.toMediaType())).build()
        // code is used when both fields are present and state only when code is absent. Null comes
        // back when neither field exists or the body is not JSON.
        val coded = response("""{"code":401,"state":5}""", "application/json; charset=utf-8")
        assertEquals(401, coded.parseBusinessCode())
        // Reading the code must not consume the body: string() still yields the full JSON
        // afterwards.
        assertEquals("""{"code":401,"state":5}""", coded.body!!.string())
        assertEquals(5, response("""{"state":5}""", "application/json").parseBusinessCode())
        assertNull(response("""{"message":"x"}""", "application/json").parseBusinessCode())
        assertNull(response("""{"code":1}""", "text/html").parseBusinessCode())
    }

    @Test
    fun signIsSha1OfSaltKeyAndTime() {
        // The expected digests are fixed values for this key and time. An empty key, as when
        // logged out, still yields a 40-character lowercase hex digest.
        assertEquals("11ed8400d77af7cc840b23d46cb07765b299402a", SignUtil.getSign("token-abc", "1700000000000"))
        val loggedOut = SignUtil.getSign("", "1700000000000")
        assertEquals("8a79a2b1e14bd9d712c0d08400b3a3e2e12eecb8", loggedOut)
        assertTrue(loggedOut.matches(Regex("[0-9a-f]{40}")))
    }
}
