/*
 * Page-size callback for a note renderer: like PdfPageBind11, it requests a pooled bitmap of the
 * targetWidth and targetHeight given at construction, whatever pageSize arrives.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.util.Size
import com.mirilor.ext.pdfview.PdfBitmapPool
import com.mirilor.ext.pdfview.PdfViewOptions

internal class PdfPageBind12(
    private val targetWidth: Int, private val targetHeight: Int, noteRenderer: PdfViewOptions, private val notePageIndex: Int
) : Function1<Size, Unit> {
    override fun invoke(pageSize: Size) {
        PdfBitmapPool.obtainBitmap(targetWidth, targetHeight)
        throw NullPointerException()
    }
}
