/*
 * Clips an image view's drawing to a rounded rectangle. onSizeChanged rebuilds the clip path for
 * each new size, and onDraw applies that path around the normal image drawing.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose content is clipped to a rectangle with 8dp rounded corners.
 */
class RoundAngleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Corner radius in pixels, 8dp scaled by density: 24px at density 3.
     */
    private val radius = 8 * resources.displayMetrics.density
    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring to the saved count drops the clip, so drawing after onDraw is not clipped.
        canvas.restoreToCount(save)
    }
}
