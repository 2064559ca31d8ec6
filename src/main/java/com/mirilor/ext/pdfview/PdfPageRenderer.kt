package com.mirilor.ext.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.File

/**
 * Draws the pages of a PDF file with Android's PdfRenderer. Calls are serialised, as PdfRenderer
 * allows one open page at a time; callbacks run on the calling thread.
 */
class PdfPageRenderer(file: File) : PdfViewOptions(), AutoCloseable {
    private val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(descriptor)

    @Synchronized
    override fun getPageCount(): Int = renderer.pageCount

    @Synchronized
    override fun loadPageSize(index: Int, onSize: (Size) -> Unit) {
        val size = renderer.openPage(index).use { Size(it.width, it.height) }
        onSize(size)
    }

    @Synchronized
    override fun renderPage(index: Int, bitmap: Bitmap, onResult: (Boolean, Int, Bitmap?) -> Unit) {
        val ok = try {
            renderer.openPage(index).use { page ->
                bitmap.eraseColor(Color.WHITE)
                val matrix = Matrix().apply {
                    setScale(bitmap.width.toFloat() / page.width, bitmap.height.toFloat() / page.height)
                }
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
            true
        } catch (e: RuntimeException) {
            false
        }
        onResult(ok, index, if (ok) bitmap else null)
    }

    @Synchronized
    override fun close() {
        renderer.close()
        descriptor.close()
    }
}
