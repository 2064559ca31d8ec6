/*
 * Page-size callback for a page renderer: when invoked, it asks PdfBitmapPool for a bitmap sized
 * by the constructor's targetWidth and targetHeight, not by pageSize.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.util.Size
import com.mirilor.ext.pdfview.PdfBitmapPool
import com.mirilor.ext.pdfview.PdfViewOptions

internal class PdfPageBind11(
    private val targetWidth: Int, private val targetHeight: Int, pageRenderer: PdfViewOptions, private val pageIndex: Int
) : Function1<Size, Unit> {
    override fun invoke(pageSize: Size) {
        PdfBitmapPool.obtainBitmap(targetWidth, targetHeight)
        throw NullPointerException()
    }
}
