package com.mirilor.android.cn.widget

import android.animation.ValueAnimator
import android.view.View

/**
 * The type selects the target: 0 is ScoreProgressView, 1 is ZoomableImageView, and anything else
 * is a View whose alpha follows. The animator must produce Float values, or the cast throws.
 */
class ViewAnimatorListener(
    val target: Any,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                target as ScoreProgressView
                target.progress = (animator.animatedValue as Float).toDouble()
                target.invalidate()
            }
            1 -> {
                target as ZoomableImageView
                target.INITIAL_STATE = animator.animatedValue as Float
                target.invalidate()
            }
            else -> {
                target as View
                target.alpha = animator.animatedValue as Float
            }
        }
    }
}
