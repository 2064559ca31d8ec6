/*
 * Load-result callback tied to one note bitmap: a failed load returns that bitmap to
 * PdfBitmapPool, and a successful one leaves it checked out.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.graphics.Bitmap
import com.mirilor.ext.pdfview.PdfBitmapPool

internal class PdfPageBind121(
    private val noteBitmap: Bitmap
) : Function3<Boolean, Int, Bitmap?, Unit> {
    override fun invoke(success: Boolean, pageIndex: Int, bitmap: Bitmap?) {
        // 加载失败时归还位图
        if (!success) {
            PdfBitmapPool.releaseBitmap(noteBitmap)
        }
    }
}
