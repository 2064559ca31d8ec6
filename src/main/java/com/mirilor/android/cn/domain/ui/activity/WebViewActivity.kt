/*
 * Shows a web page whose address and title come from the launching intent's extras, with scroll
 * bars hidden and a back button that finishes the activity.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.os.Bundle
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import app.databinding.WebPageBaseBinding

class WebViewActivity : BaseBindingActivity<WebPageBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_common_webview

    override fun initData() {
    }

    override fun initListener() {
        with(binding as WebPageBaseBinding) {
            backImage.setOnClickListener {
                finish()
            }
        }
    }

    override fun initView() {
        // The activity must be launched with extras. Without them, this throws before any view is
        // set up.
        val bundle: Bundle = intent.extras!!
        with(binding as WebPageBaseBinding) {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
            }
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
            // A missing title leaves the title text empty.
            this.titleText.text = bundle.getString("title") ?: ""
            // The "url" extra is required. A missing one throws here, and no page is loaded.
            val url = bundle.getString("url")!!
            webView.loadUrl(url)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
