package com.mirilor.ext.pdfview;

import android.graphics.Bitmap;
import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A PDF document's page renderer as the page adapters use it: first the size of a page, then the
 * page drawn into a (pooled) bitmap, each reported through a callback.
 */
public abstract class PdfViewOptions {

    public abstract int getPageCount();

    /** Reports the size of page index, in PDF points. */
    public abstract void loadPageSize(int index, Function1<? super Size, Unit> onSize);

    /** Draws page index scaled to fill bitmap, then reports (success, index, bitmap). */
    public abstract void renderPage(int index, Bitmap bitmap, Function3<? super Boolean, ? super Integer, ? super Bitmap, Unit> onResult);
}
