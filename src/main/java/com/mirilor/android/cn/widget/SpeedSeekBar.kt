/*
 * Draws a track with five speed stops and maps touches to the nearest stop. The selected index
 * drives both the drawing and the listener. Touches change it and notify the listener, while
 * setSelectedSpeed changes it silently. stopX supplies the geometry shared by drawing and hit
 * testing.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.mirilor.android.cn.R
import kotlin.math.abs

/**
 * A playback-speed slider with fixed stops; dragging or tapping picks the nearest stop.
 */
class SpeedSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnSpeedChangeListener {
        fun onSpeedChanged(speed: Float)
    }

    private val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f)
    /**
     * Index into speeds; 2 starts the bar at 1.0x.
     */
    private var selected = 2
    private var listener: OnSpeedChangeListener? = null
    private val density = resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E6E6E6")
        strokeWidth = 3 * density
    }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mainColor)
        strokeWidth = 3 * density
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * density
    }

    fun setOnSpeedChangeListener(listener: OnSpeedChangeListener?) {
        this.listener = listener
    }

    /** Selects the stop closest to [speed] without notifying the listener. */
    fun setSelectedSpeed(speed: Float) {
        // Falls back to the old stop only for an empty array. For 0.9 the distances are 0.15 to
        // 0.75 and 0.1 to 1.0, so index 2 wins.
        selected = speeds.indices.minByOrNull { abs(speeds[it] - speed) } ?: selected
        invalidate()
    }

    private fun stopX(i: Int): Float {
        val inset = 24 * density
        // Stops are spread evenly between 24dp insets. At density 1 and width 448, stop i lies at
        // 24 + 400*i/4: 24, 124, 224, 324, 424.
        return inset + (width - 2 * inset) * i / (speeds.size - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height defaults to 56dp within the parent's limit; width comes from the spec.
        val height = resolveSize((56 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineY = height * 0.35f
        canvas.drawLine(stopX(0), lineY, stopX(speeds.size - 1), lineY, trackPaint)
        // The active colour covers the track from the first stop up to the selected one.
        canvas.drawLine(stopX(0), lineY, stopX(selected), lineY, activePaint)
        for (i in speeds.indices) {
            val x = stopX(i)
            canvas.drawCircle(x, lineY, (if (i == selected) 8 else 4) * density, if (i <= selected) activePaint else trackPaint)
            labelPaint.color = if (i == selected) activePaint.color else Color.parseColor("#999999")
            canvas.drawText("${speeds[i]}x", x, height * 0.85f, labelPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Stops the parent from taking the gesture while the finger is down, and lets it
                // go on ACTION_UP.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val nearest = speeds.indices.minByOrNull { abs(stopX(it) - event.x) } ?: return true
                // The listener fires only when the stop changes, so move events within one stop
                // stay quiet.
                if (nearest != selected) {
                    selected = nearest
                    invalidate()
                    listener?.onSpeedChanged(speeds[nearest])
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
