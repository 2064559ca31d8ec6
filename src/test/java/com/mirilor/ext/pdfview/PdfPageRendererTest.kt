package com.mirilor.ext.pdfview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The book's PDF pages (the server's small real PDF) render through the app's page renderer into
 * pooled bitmaps of each page's size; a page index past the end reports failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPageRendererTest {

    @Test
    fun pagesRenderIntoBitmapsOfThePageSize() {
        PdfPageRenderer(File("stubs/data/files/book.pdf")).use { renderer ->
            assertEquals(4, renderer.getPageCount())
            for (index in 0 until renderer.getPageCount()) {
                var size: Size? = null
                renderer.loadPageSize(index) { size = it }
                assertEquals(Size(600, 800), size)
                val bitmap = PdfBitmapPool.obtainBitmap(size!!.width, size!!.height)
                bitmap.eraseColor(Color.BLACK)
                var rendered: Bitmap? = null
                renderer.renderPage(index, bitmap) { ok, at, result ->
                    assertEquals(true to index, ok to at)
                    rendered = result
                }
                assertSame(bitmap, rendered)
                assertEquals(Color.WHITE, bitmap.getPixel(599, 799))
                PdfBitmapPool.releaseBitmap(bitmap)
            }
            val spare = PdfBitmapPool.obtainBitmap(600, 800)
            renderer.renderPage(4, spare) { ok, _, result ->
                assertFalse(ok)
                assertNull(result)
            }
        }
    }
}
