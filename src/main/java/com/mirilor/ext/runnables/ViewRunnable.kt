package com.mirilor.ext.runnables

import com.mirilor.ext.photoviewer.ZoomImageView

/**
 * One frame of a ZoomImageView fling: moves the image to the scroller's position and asks for
 * the next frame until the fling ends.
 */
class ViewRunnable(private val view: ZoomImageView, private val kind: Int) : Runnable {
    override fun run() {
        if (view.scroller.computeScrollOffset()) {
            view.translateX = view.scroller.currX.toFloat()
            view.translateY = view.scroller.currY.toFloat()
            view.postOnAnimation(this)
        }
    }
}
