package com.mirilor.ext.photoviewer

import android.view.ScaleGestureDetector

/**
 * Pinch zoom of a ZoomImageView between its fit scale and four times that; the image pans
 * while it is larger than fit.
 */
class ZoomImageScaleListener(private val view: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.scale = (view.scale * detector.scaleFactor).coerceIn(view.fitScale, view.fitScale * 4)
        view.applyMaxOffset(view.scale)
        view.isPagingEnabled = view.scale > view.fitScale
        view.clampTranslate()
        view.invalidate()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (view.scale <= view.fitScale) {
            view.isPagingEnabled = false
            view.translateX = 0f
            view.translateY = 0f
        }
    }
}
