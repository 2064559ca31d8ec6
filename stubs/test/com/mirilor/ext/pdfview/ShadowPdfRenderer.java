// Stands in for the platform's native PDF renderer (android.graphics.pdf.PdfRenderer), absent on
// this host: a Robolectric shadow that reads the pages and their sizes from the PDF itself (its
// /Page objects' /MediaBox, in file order, inherited from /Pages where a page has none) and
// renders each page's area plain white. Use with @Config(shadows = {ShadowPdfRenderer.class,
// ShadowPdfRenderer.ShadowPage.class}).
package com.mirilor.ext.pdfview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer realRenderer;
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        int[] inherited = {612, 792};
        for (String object : pdf.split("endobj")) {
            Matcher box = MEDIA_BOX.matcher(object);
            int[] size = box.find() ? new int[]{
                    Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))} : null;
            if (object.matches("(?s).*/Type\\s*/Pages\\b.*")) {
                if (size != null) inherited = size;
            } else if (object.matches("(?s).*/Type\\s*/Page\\b.*")) {
                pageSizes.add(size != null ? size : inherited);
            }
        }
        if (pageSizes.isEmpty()) throw new IOException("not a PDF with pages");
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageSizes.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            this.size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            Canvas canvas = new Canvas(destination);
            if (destClip != null) canvas.clipRect(destClip);
            if (transform != null) {
                canvas.concat(transform);
            } else {
                canvas.scale(destination.getWidth() / (float) size[0], destination.getHeight() / (float) size[1]);
            }
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            canvas.drawRect(0, 0, size[0], size[1], white);
        }

        @Implementation
        protected void close() {
        }
    }
}
