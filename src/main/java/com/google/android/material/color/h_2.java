/*
 * Two static factories: h wraps a message in a PayResult with status FAILED, and j returns
 * whatever photoViewer() builds.
 */
package com.google.android.material.color;

import com.mirilor.android.cn.wxpay.PayStatus;
import com.mirilor.ext.photoviewer.PhotoViewerBuilder;
import com.mirilor.ext.photoviewer.PhotoViewerBuilderKt;

import pay.PayResult;

public final class h_2 {
    /** A failed payment with WeChat's message. */
    public static PayResult h(String message) {
        return new PayResult(PayStatus.FAILED, message);
    }

    /** The app's photo-viewer builder. */
    public static PhotoViewerBuilder j() {
        return PhotoViewerBuilderKt.photoViewer();
    }
}
