/*
 * Wraps LinearLayout so its children and its own drawing are clipped to a rounded rectangle with
 * per-corner radii, with an optional border in the same outline. Radii, border width and color
 * come from the roundLayout attributes in the constructor. onSizeChanged turns the radii into
 * clipPath for the current size. draw and the two setters use that path and the lazily built
 * pathPaint.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mirilor.android.cn.StyleableAttrs

/**
 * 圆角线性布局控件
 */
class RoundLinearLayout : LinearLayout {
    /**
     * The x and y radius for each corner, in the order top-left, top-right, bottom-right,
     * bottom-left that Path.addRoundRect reads.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val clipPath = Path()
    /**
     * Lazy, so it is created only once draw or a setter first touches it, by which time the
     * constructor has filled in dstrokeWidth and strokeColor. The stroke is twice the border width
     * because it is centered on clipPath and the clip hides the outer half; for a 3 px border, 3
     * of the 6 px show.
     */
    private val pathPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * dstrokeWidth
            color = strokeColor
        }
    }
    private var dstrokeWidth = 0.0f
    private var strokeColor = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val a =
            context.obtainStyledAttributes(attributeSet, StyleableAttrs.roundLayout)
        val count = a.indexCount
        for (i in 0 until count) {
            val attr = a.getIndex(i)
            if (attr == 2) {
                // 四个角
                val radius = a.getDimensionPixelSize(attr, 0).toFloat()
                // Writes every pair, so a corner-specific attribute that the loop reads earlier is
                // lost and one read later wins.
                cornerRadii.forEachIndexed { index, _ ->
                    cornerRadii[index] = radius
                }
            } else if (attr == 5) {
                // 左上角
                val radius = a.getDimensionPixelSize(attr, 0).toFloat()
                cornerRadii[0] = radius
                cornerRadii[1] = radius
            } else if (attr == 6) {
                // 右上角
                val radius = a.getDimensionPixelSize(attr, 0).toFloat()
                cornerRadii[2] = radius
                cornerRadii[3] = radius
            } else if (attr == 1) {
                // 右下角
                val radius = a.getDimensionPixelSize(attr, 0).toFloat()
                cornerRadii[4] = radius
                cornerRadii[5] = radius
            } else if (attr == 0) {
                // 左下角
                val radius = a.getDimensionPixelSize(attr, 0).toFloat()
                cornerRadii[6] = radius
                cornerRadii[7] = radius
            } else if (attr == 4) {
                // 描边宽度
                dstrokeWidth = a.getDimensionPixelSize(attr, 0).toFloat()
            } else if (attr == 3) {
                // 描边颜色
                strokeColor = a.getColor(attr, Color.WHITE)
            }
        }
        a.recycle()
        if (dstrokeWidth > 0 || cornerRadii.any { it > 0f }) {
            // ViewGroups default to willNotDraw, which skips draw() without a background; clearing
            // it lets the corner clip and the border below be drawn.
            setWillNotDraw(false)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        if (dstrokeWidth > 0) {
            canvas.drawPath(clipPath, pathPaint)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cleared first because addRoundRect adds to whatever the path already holds.
        clipPath.reset()
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadii,
            Path.Direction.CW
        )
    }

    fun setStrokeColor(value: Int) {
        strokeColor = value
        pathPaint.color = value
        postInvalidate()
    }

    fun setStrokeWidth(value: Float) {
        dstrokeWidth = value
        pathPaint.strokeWidth = 2 * value
        // The willNotDraw flag is cleared only for positive widths, and only on a later
        // message-queue turn; a width of 0 still hides the border through the check in draw.
        if (value > 0) {
            post { setWillNotDraw(false) }
        }
        postInvalidate()
    }
}
