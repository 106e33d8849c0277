/*
 * Checks how ApiManager builds a Retrofit service from an interface's annotations: @BaseUrlDec
 * gives the base URL and @InterceptorDec names interceptor classes to be instantiated and put on
 * the chain. Each test adds a global interceptor to InterceptorManager that answers for one host
 * itself and passes every other request on, so answers stay in the process and neither test
 * answers the other's calls. The tests also check that the built service is reused per interface,
 * that a String method gets the raw body text, and that an interceptor class that cannot be
 * instantiated makes building throw an Error.
 */
package com.seltatra.record.basic

import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.interceptor.InterceptorManager
import com.seltatra.record.basic.net.ApiManager
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET

/** Named by @InterceptorDec: marks each request on its way. */
class MarkingInterceptor : Interceptor {
    /**
     * Adds X-Marked to every request before passing it on, so a test can see this interceptor ran.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Marked", "1").build())
}

@BaseUrlDec("https://api.test.example/")
@InterceptorDec(MarkingInterceptor::class)
interface PingApi {
    @GET("api/ping")
    fun ping(): Observable<RespRoot<ResultBean>>
}

@BaseUrlDec("https://api.text.example/")
interface NoteApi {
    @GET("api/note")
    fun note(): Observable<String>
}

/**
 * Abstract, so it cannot be instantiated; BrokenApi names it to take the failure path.
 */
abstract class AbstractInterceptor : Interceptor

@BaseUrlDec("https://api.test.example/")
@InterceptorDec(AbstractInterceptor::class)
interface BrokenApi {
    @GET("api/ping")
    fun ping(): Observable<RespRoot<ResultBean>>
}

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    /**
     * The request as the answering interceptor received it, kept so its URL and headers can be
     * checked after the call.
     */
    private var seen: Request? = null

    @Test
    fun buildsServiceFromBaseUrlAndInterceptorAnnotations() {
        // the global interceptor runs after the annotated one and answers for the test host
        InterceptorManager.addInterceptor(Interceptor { chain ->
            if (chain.request().url.host != "api.test.example") return@Interceptor chain.proceed(chain.request())
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"message":"OK","result":{"status":1}}""".toResponseBody("application/json".toMediaType()))
                .build()
        })
        val api = ApiManager.getAnnotationApiService(PingApi::class.java)

        val resp = api.ping().blockingFirst()

        assertEquals(1, resp.result.status)
        // The full URL is the annotated base URL joined with the @GET path.
        assertEquals("https://api.test.example/api/ping", seen!!.url.toString())
        // The header shows MarkingInterceptor was made from the annotation and placed on the
        // chain.
        assertEquals("1", seen!!.header("X-Marked"))
        // A second lookup for the same interface returns the same service instance.
        assertSame(api, ApiManager.getAnnotationApiService(PingApi::class.java))
    }

    @Test
    fun plainTextReachesStringMethodsAndAnInterceptorThatCannotBeMadeFailsTheService() {
        InterceptorManager.addInterceptor(Interceptor { chain ->
            if (chain.request().url.host != "api.text.example") return@Interceptor chain.proceed(chain.request())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("<p>已保存</p>".toResponseBody("text/html".toMediaType())).build()
        })
        // The text/html body reaches the String method exactly as sent, tags included.
        assertEquals("<p>已保存</p>", ApiManager.getAnnotationApiService(NoteApi::class.java).note().blockingFirst())

        // Error rather than Exception: failing to make AbstractInterceptor surfaces from the
        // builder as an Error.
        assertThrows(Error::class.java) { ApiManager.getAnnotationApiService(BrokenApi::class.java) }
    }
}
