/*
 * Forwards each ValueAnimator frame to an image view: type 0 linearly interpolates a
 * DrawableImageView highlight between two RectF values, and any other type passes two Matrix
 * values and the animator to ZoomableImageView.onMatrixAnimationUpdate. Mismatched target, from,
 * to or animated value types throw on the casts.
 */
package com.mirilor.android.cn.widget

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView

class ImageAnimatorListener(
    val target: AppCompatImageView,
    val from: Any,
    val to: Any,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                target as DrawableImageView

                val highlightFrom = from as RectF
                val highlightTo = to as RectF

                // At fraction 0.5, a left edge going 0 to 100 gives 50; a new RectF is assigned
                // each frame, then redrawn.
                val value = animator.animatedValue as Float
                val left = highlightFrom.left + (highlightTo.left - highlightFrom.left) * value
                val top = highlightFrom.top + (highlightTo.top - highlightFrom.top) * value
                val right = highlightFrom.right + (highlightTo.right - highlightFrom.right) * value
                val bottom = highlightFrom.bottom + (highlightTo.bottom - highlightFrom.bottom) * value

                target.highlightRect = RectF(left, top, right, bottom)
                target.invalidate()
            }
            else -> {
                target as ZoomableImageView
                from as Matrix
                to as Matrix
                target.onMatrixAnimationUpdate(from, to, animator)
            }
        }
    }
}
