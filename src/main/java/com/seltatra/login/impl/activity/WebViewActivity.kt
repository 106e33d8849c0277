/*
 * Shows a server-hosted page whose relative path arrives as the "bean_string" intent extra and is
 * appended to a base URL. setupWebView runs first, so JavaScript, DOM storage, the mixed-content
 * refusal and both clients are in place before initView starts the load. The toolbar shows a
 * loading title until the page reports its own title. Back walks the WebView history before
 * closing the screen.
 */
package com.seltatra.login.impl.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.seltatra.login.impl.R
import com.seltatra.login.impl.databinding.LoginActivityH5Binding
import com.seltatra.login.impl.viewmodel.LoginViewModel
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity

class WebViewActivity : BasicActivity<LoginViewModel>() {

    private lateinit var mViewBinding: LoginActivityH5Binding

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = LoginActivityH5Binding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        setupWebView()
        initToolBar()
        initView()
    }

    private fun initToolBar() {
        mViewBinding.customToolbar.apply {
            setTitle(getString(R.string.login_loading))
            setBackIconClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        // A missing extra loads nothing and leaves the loading title showing.
        val loadUrl = intent.getStringExtra("bean_string")
        loadUrl?.let {
            // The "record.server" system property overrides the built-in base; the extra is
            // concatenated directly, with no slash added or removed.
            val url = System.getProperty("record.server", "https://api.app-server.example/") + loadUrl
            logE("===H5=====$url")
            mViewBinding.webView.loadUrl(url)
        }
    }

    private fun setupWebView() {
        mViewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        mViewBinding.webView.webViewClient = object : WebViewClient() {
        }

        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Replaces the loading title each time the page reports a title.
                mViewBinding.customToolbar.setTitle(title)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
