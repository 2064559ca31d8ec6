package com.mirilor.ext.pdfview

import android.graphics.Bitmap

/**
 * Reuses the ARGB_8888 bitmaps that PDF pages are drawn into; at most MAX_SIZE wait in the pool.
 */
object PdfBitmapPool {
    private const val MAX_SIZE = 6
    private val pool = ArrayList<Bitmap>()

    @JvmStatic
    @Synchronized
    fun obtainBitmap(width: Int, height: Int): Bitmap {
        val index = pool.indexOfFirst { it.width == width && it.height == height }
        return if (index >= 0) pool.removeAt(index) else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    @Synchronized
    fun releaseBitmap(bitmap: Bitmap) {
        if (bitmap.isRecycled || pool.any { it === bitmap }) return
        if (pool.size >= MAX_SIZE) pool.removeAt(0).recycle()
        pool.add(bitmap)
    }
}
