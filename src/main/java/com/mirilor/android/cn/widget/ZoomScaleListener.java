/*
 * Handles pinch gestures for a ZoomableImageView: each scale step multiplies the view's
 * currentScale, clamps it to between 1 and 5, and applies only the remaining factor to its display
 * matrix around the gesture focus. While a pinch is running the parent is kept from intercepting
 * touches, and it is released again only if the gesture ends near the original size.
 */
package com.mirilor.android.cn.widget;

import android.view.ScaleGestureDetector;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ZoomableImageView imageView;

    public ZoomScaleListener(ZoomableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        z2.a.i("detector", detector);

        // 当前缩放比例
        float scaleFactor = detector.getScaleFactor();

        // 计算新的缩放比例，限制在 1 到 5 倍之间
        float newScale = kotlin.ranges.RangesKt.coerceIn(imageView.currentScale * scaleFactor, 1.0f, 5.0f);

        // 缩放图片
        float relativeScale = newScale / imageView.currentScale;
        // At a limit the relative scale is 1, for example pinching out at 5, so the matrix and
        // currentScale are left alone.
        if (relativeScale != 1.0f) {
            // postScale about the focus point keeps the spot between the fingers fixed on screen.
            imageView.displayMatrix.postScale(relativeScale, relativeScale, detector.getFocusX(), detector.getFocusY());
            imageView.currentScale = newScale;
            imageView.setImageMatrix(imageView.displayMatrix);
            imageView.invalidate();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        z2.a.i("detector", detector);

        // 缩放开始，禁止父视图拦截触摸事件
        imageView.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        z2.a.i("detector", detector);

        // 缩放结束且接近原始大小时，允许父视图重新拦截触摸事件
        if (imageView.currentScale <= 1.1f) {
            imageView.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
