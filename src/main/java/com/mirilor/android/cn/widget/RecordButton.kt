/*
 * A pill-shaped image button that shows an icon for its current state and, while recording or
 * reviewing, draws a red or green outline that grows clockwise from the top centre as progress
 * goes from 0 to 1. startRecording and setStateAnimated drive progress with a linear ValueAnimator
 * and call onComplete when it ends. complete() and setStateAnimated jump straight to a fixed
 * state. State changes swap the icon, and progress changes redraw the view.
 */
package com.mirilor.android.cn.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.mirilor.android.cn.R

@SuppressLint("AppCompatCustomView")
class RecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    enum class State { INIT, RECORDING, DONE, REVIEWS }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = dp(1)
    }

    /**
     * Setting the same state again does nothing. A new state swaps the icon and redraws.
     */
    var state: State = State.INIT
        set(value) {
            if (field == value) return
            field = value
            updateStateImage()
            invalidate()
        }

    val currentState: State
        get() = state

    private val path = Path()
    private val pathMeasure = PathMeasure()
    private val segmentPath = Path()
    /**
     * Values outside 0..1 are clamped, so the outline never covers more than one full lap.
     */
    var progress = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    private var animator: ValueAnimator? = null

    init {

        updateStateImage()

        val bg = GradientDrawable().apply {
            cornerRadius = dp(24)
            setColor(Color.WHITE)
        }
        background = bg

        // Sets a fixed size of 126×54 dp, which the parent may replace when it adds the view.
        setLayoutParams(ViewGroup.LayoutParams(dp(126).toInt(), dp(54).toInt()))
    }

    fun dp(value: Int): Float {
        return value * resources.displayMetrics.density
    }

    fun startRecording(duration: Long, isReview: Boolean, onComplete: (() -> Unit)?) {
        progress = 0f
        state = if (isReview) State.REVIEWS else State.RECORDING
        paint.color = if (isReview) Color.GREEN else Color.RED

        // Cancelling a running ValueAnimator still calls onAnimationEnd, so the onComplete of the
        // previous run is also invoked.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onComplete?.invoke()
                }
            })
            start()
        }
    }

    /**
     * For RECORDING or REVIEWS, this starts a new progress animation like startRecording. For INIT
     * or DONE, it only sets progress to 0 or 1 and never calls onComplete.
     */
    fun setStateAnimated(duration: Long, state: State, onComplete: (() -> Unit)?) {
        animator?.cancel()
        when (state) {
            State.RECORDING, State.REVIEWS -> {
                progress = 0f
                this.state = state
                paint.color = if (state == State.REVIEWS) Color.GREEN else Color.RED
                this.state = state
                animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = duration
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        progress = it.animatedValue as Float
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onComplete?.invoke()
                        }
                    })
                    start()
                }
            }

            else -> {
                animator?.cancel()
                progress = if (state == State.DONE) 1f else 0f
                this.state = state
            }
        }

    }

    fun complete() {
        // Update listeners are removed first so a final animated value cannot overwrite progress =
        // 1. The end listener is kept, so onComplete still runs.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        progress = 1f
        state = State.DONE
    }

    fun updateStateImage() {
        when (state) {
            // DONE shares the INIT icon, and onDraw draws no outline for either state.
            State.INIT, State.DONE -> setImageResource(R.mipmap.icon_record_init)
            State.RECORDING -> setImageResource(R.mipmap.icon_recording)
            State.REVIEWS -> setImageResource(R.mipmap.icon_record_review)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the two animated states draw the outline.
        if (state != State.RECORDING && state != State.REVIEWS) return

        paint.strokeWidth = dp(1)

        val w = width
        val h = height
        // Insetting the rect by half the stroke width keeps the whole stroke inside the view
        // bounds.
        val stroke = paint.strokeWidth / 2
        val rect = RectF(stroke, stroke, w - stroke, h - stroke)

        // With a corner radius of half the inner height, the rect's short sides become semicircles
        // that match the pill background.
        val radius = h / 2f - stroke
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        pathMeasure.setPath(path, true)
        val length = pathMeasure.length

        // 在顶部找到起点
        val startX = w / 2f
        var minDist = Float.MAX_VALUE
        var startDist = 0f
        // Samples about 100 points along the outline and keeps the one closest to (w/2, 0), the
        // top centre, as the start distance.
        val sampleStep = length / 100f
        var dist = 0f
        while (dist <= length) {
            val pos = FloatArray(2)
            pathMeasure.getPosTan(dist, pos, null)
            val dx = pos[0] - startX
            val dy = pos[1] - 0f
            val dxy2 = dx * dx + dy * dy
            if (dxy2 < minDist) {
                minDist = dxy2
                startDist = dist
            }
            dist += sampleStep
        }

        val totalLength = pathMeasure.length
        // With length 300, start 250 and progress 0.5, endDist is 400, which is past the end of
        // the path.
        val endDist = startDist + progress * totalLength

        segmentPath.reset()
        if (endDist <= totalLength) {
            pathMeasure.getSegment(startDist, endDist, segmentPath, true)
        } else {
            // 绕过头尾衔接
            pathMeasure.getSegment(startDist, totalLength, segmentPath, true)
            // In that case, 250..300 and then 0..100 are appended, so the arc wraps across the
            // point where the path starts.
            pathMeasure.getSegment(0f, endDist % totalLength, segmentPath, true)
        }

        canvas.drawPath(segmentPath, paint)

    }

    override fun onDetachedFromWindow() {
        // Stops animation callbacks once the view leaves the window.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
