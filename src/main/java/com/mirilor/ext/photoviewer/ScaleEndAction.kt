package com.mirilor.ext.photoviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * End of a ZoomImageView animation. Kind 1: zoomed back out, pan reset. Kind 2: enter
 * animation over. Kind 3: a cancelled drag-to-close has sprung back.
 */
class ScaleEndAction(private val view: ZoomImageView, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> {
                view.applyMaxOffset(view.fitScale)
                view.translateX = 0f
                view.translateY = 0f
            }
            2 -> view.animateEnter = false
            else -> view.isDismissMode = false
        }
        view.invalidate()
    }
}
