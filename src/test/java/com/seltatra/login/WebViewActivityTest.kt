/*
 * Tests the in-app web page screen. The first test sets the base URL to the StubServer and
 * navigates through ARouter to each of three pages. It checks the WebView was given the server URL
 * with mixed content refused. Because Robolectric's WebView loads nothing, it then fetches each
 * page with OkHttp and hands the title to the chrome client to see the toolbar take it. The second
 * test opens the activity directly with no server property, checks the fixed HTTPS URL, and checks
 * that back steps through the WebView history before finishing.
 */
package com.seltatra.login

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.login.impl.R
import com.seltatra.login.impl.activity.WebViewActivity
import com.seltatra.record.basic.constance.AppARoutePath
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.basic.toolbar.ToolBarView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @After
    fun reset() {
        // The server property is process-wide. Clearing it lets a later test run with no server
        // set.
        System.clearProperty("record.server")
    }

    @Test
    fun eachPageLoadsFromTheServerAndShowsItsTitle() {
        startARouterOnThisTestsApp()
        useLoginServer()
        val pages = mapOf(
            BasicConstance.Url.USER_AGREEMENT to "用户协议",
            BasicConstance.Url.PRIVACY_AGREEMENT to "隐私政策",
            BasicConstance.Url.ABOUT to "关于我们"
        )
        for ((page, title) in pages) {
            ARouter.getInstance().build(AppARoutePath.H5).withSerializable(BasicConstance.BEAN_STRING, page).navigation()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val toolbar = activity.findViewById<ToolBarView>(R.id.custom_toolbar)
            // Until a title arrives, the toolbar shows the loading text.
            assertEquals("加载中...", toolbar.title)

            val webView = activity.findViewById<WebView>(R.id.webView)
            val url = shadowOf(webView).lastLoadedUrl
            assertEquals(loginServer.baseUrl() + page, url)
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
            // Robolectric's WebView loads nothing: fetch the page and hand its title over as the WebView would.
            val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
            // Takes the text between the first title tags of the fetched page.
            shadowOf(webView).webChromeClient.onReceivedTitle(webView, html.substringAfter("<title>").substringBefore("</title>"))
            assertEquals(title, toolbar.title)
        }
    }

    @Test
    fun withoutASettingPagesLoadOverHttpsAndBackGoesBackInThePageFirst() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(BasicConstance.BEAN_STRING, BasicConstance.Url.ABOUT)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // With no server property, the page is expected at this fixed HTTPS base followed by the
        // page path.
        val about = "https://api.app-server.example/" + BasicConstance.Url.ABOUT
        assertEquals(about, webView.url)
        // a link in the page opens the agreement
        shadowOf(webView).pushEntryToHistory(about)
        shadowOf(webView).pushEntryToHistory("https://api.app-server.example/" + BasicConstance.Url.USER_AGREEMENT)

        // The first back stays in the activity and moves the WebView to the about page. The
        // second, with nothing left to go back to, finishes the activity.
        activity.onBackPressed()
        assertEquals(about, webView.originalUrl)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
