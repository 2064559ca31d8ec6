/*
 * Single shared instance of a three-argument page-load callback taking a success flag, page index
 * and bitmap.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.graphics.Bitmap

internal object PdfPageBind111 : Function3<Boolean, Int, Bitmap?, Unit> {
    override fun invoke(success: Boolean, pageIndex: Int, bitmap: Bitmap?) {
        // 页面加载结果不做处理
    }
}
