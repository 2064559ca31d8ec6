/*
 * Routes GestureDetector callbacks to one of two image view types according to mode. For
 * ZoomableImageView it keeps scroll events from the parent once zoomed past 1.1, handles taps on
 * control rectangles and animates a double tap back to a centered fit. For ZoomImageView it pans a
 * zoomed image and enters a drag-to-dismiss state on a downward drag. It also toggles between fit
 * and double-fit scale on double tap and flings within the translation bounds. Throughout,
 * isPagingEnabled serves as the zoomed flag.
 */
package com.mirilor.android.cn.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.mirilor.ext.photoviewer.ScaleEndAction;
import com.mirilor.ext.photoviewer.ZoomImageView;

import com.mirilor.ext.runnables.ViewRunnable;

/**
 * 手势监听：mode 为 0 时作用于 ZoomableImageView，其余作用于 ZoomImageView
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Mode 0 requires a ZoomableImageView and every other mode a ZoomImageView, or the casts
     * throw. onLongPress and onFling act only for mode 1; a confirmed single tap in mode 0 reports
     * the control rectangle under it.
     */
    public final int mode;
    public final View targetView;

    public ZoomGestureListener(int mode, @NonNull View targetView) {
        this.mode = mode;
        this.targetView = targetView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (mode){
            case 0:
                return true;
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        switch (mode){
            case 0:
                ZoomableImageView image = (ZoomableImageView) targetView;
                // At 1.1 or below this returns false and leaves interception allowed, so a parent
                // such as a pager can take the drag.
                boolean isOverZoomed = image.currentScale > 1.1F;
                if(isOverZoomed) {
                    // 避免在图片放大时，滑动事件被父容器拦截。
                    image.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return isOverZoomed;
        }

        ZoomImageView image = (ZoomImageView) targetView;
        if (image.isMultiTouch) return super.onScroll(e1, e2, distanceX, distanceY);
        // distanceX and distanceY are the previous position minus the current one, so subtracting
        // them moves the image with the finger.
        if (image.isPagingEnabled) {
            // 放大状态，拖动平移
            image.setTranslateX(image.getTranslateX() - distanceX);
            image.setTranslateY(image.getTranslateY() - distanceY);
            image.clampTranslate();
            image.invalidate();

        } else if (image.isDismissMode) {
            // 下拉关闭模式，拖动跟随
            image.setTranslateX(image.getTranslateX() - distanceX);
            image.setTranslateY(image.getTranslateY() - distanceY);
            image.invalidate();

        } else if (-distanceY > Math.abs(distanceX)) {
            // 明显向下滑动，进入手势关闭模式
            image.isDismissMode = true;
            // Reached when the downward movement exceeds the horizontal one: distanceY -10 with
            // distanceX 3 enters dismiss mode, while distanceY -2 with distanceX 5 does nothing.
            // Once the flag is set, the branch above keeps following the finger without clamping.
            image.setTranslateX(image.getTranslateX() - distanceX);
            image.setTranslateY(image.getTranslateY() - distanceY);
            image.invalidate();
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        switch (mode){
            case 0:
                ((ZoomableImageView) targetView).performRectClick(e.getX(), e.getY());
                return true;
            case 1:
                ZoomImageView image = (ZoomImageView) targetView;
                image.dismissIfNeeded();
                return super.onSingleTapConfirmed(e);

        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        switch (mode){
            case 0:
                ZoomableImageView view = (ZoomableImageView) targetView;
                // 双击动画
                Matrix start = new Matrix(view.displayMatrix);
                Matrix end = new Matrix();
                Drawable d = view.getDrawable();
                if (d != null) {
                    float scaleX = (float) view.getWidth() / d.getIntrinsicWidth();
                    float scaleY = (float) view.getHeight() / d.getIntrinsicHeight();
                    float scale = Math.min(scaleX, scaleY);
                    // Capping at 1 keeps small images at their natural size. For a 1080x1920 view
                    // and a 2160x1920 drawable, scaleX is 0.5 and scaleY 1.0, so scale is 0.5. The
                    // scaled size is 1080x960, which gives dx 0 and dy 480.
                    if (scale > 1f) scale = 1f;

                    // 计算缩放后的宽高
                    float scaledWidth = d.getIntrinsicWidth() * scale;
                    float scaledHeight = d.getIntrinsicHeight() * scale;

                    // 居中偏移
                    float dx = (view.getWidth() - scaledWidth) / (float) 2;
                    float dy = (view.getHeight() - scaledHeight) / (float) 2;

                    end.setScale(scale, scale);
                    end.postTranslate(dx, dy);

                    // 动画插值
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new ImageAnimatorListener(view, start, end, 1));
                    animator.start();
                }
                // Returns true even when there is no drawable, so the double tap is consumed
                // without any animation.
                return true;
            default:
                ZoomImageView image = (ZoomImageView) targetView;
                if (image.isPagingEnabled) {
                    // The flag is cleared before the zoom-out animation starts and set right after
                    // the zoom-in animation starts, so it reflects the target state during the
                    // animation.
                    image.isPagingEnabled = false;
                    image.animateScale(
                            image.scale,
                            image.fitScale,
                            new ScaleEndAction(image, 1)
                    ).start();
                }
                else {
                    // The translation below keeps the tapped point fixed while scaling about the
                    // center. With width 1000, tap x 700, fitScale 1 and doubleFitScale 2, it is
                    // (700 - 500) * (1 - 2) = -200.
                    image.applyMaxOffset(image.doubleFitScale);

                    // 以双击点为中心缩放
                    image.setTranslateX((e.getX() - image.getWidth() / 2) * (1 - image.doubleFitScale / image.fitScale));
                    image.setTranslateY((e.getY() - image.getHeight() / 2) * (1 - image.doubleFitScale / image.fitScale));
                    image.clampTranslate();

                    image.animateScale(
                            image.fitScale,
                            image.doubleFitScale
                    ).start();

                    image.isPagingEnabled = true;
                }
                return super.onDoubleTap(e);
        }
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
        switch (mode){
            case 1:
                super.onLongPress(e);
                ZoomImageView image = (ZoomImageView) targetView;
                // Only mode 1 passes the image to exitCallback on a long press; other modes do
                // nothing.
                image.exitCallback.invoke(image);
                return;
        }

        super.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        switch (mode){
            case 1:
                ZoomImageView image = (ZoomImageView) targetView;
                if (image.isPagingEnabled) {
                    // Only a zoomed image flings. The fling starts at the current translation and
                    // is bounded by ±maxTranslateX and ±maxTranslateY, and a ViewRunnable with
                    // action 8 is posted for the next animation frame.
                    image.getScroller().fling(
                            (int) image.getTranslateX(),
                            (int) image.getTranslateY(),
                            (int) velocityX,
                            (int) velocityY,
                            (int) -image.maxTranslateX,
                            (int) image.maxTranslateX,
                            (int) -image.maxTranslateY,
                            (int) image.maxTranslateY
                    );
                    image.postOnAnimation(new ViewRunnable(image, 8));
                }
                return super.onFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
