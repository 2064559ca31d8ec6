/*
 * Keeps the page from scrolling vertically: after each scroll change it scrolls back to top 0 and
 * keeps the horizontal offset.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollTo(l,0)
    }
}
