/*
 * Shows an image through displayMatrix and draws control rectangles through the same matrix.
 * fitToView resets the matrix, onTouchEvent pans it and onMatrixAnimationUpdate interpolates it.
 * Each change is copied to imageMatrix and followed by invalidate. onDraw maps the rectangles
 * forward through the matrix, while performRectClick maps taps back through its inverse, so
 * outlines and hits line up at any zoom.
 */
package com.mirilor.android.cn.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.RoundedRectangle

/**
 * A book page: the image is fitted into the view and can be pinched (1x to 5x), panned while
 * zoomed and double-tapped back to fit. Over it lie the page's control rectangles (in drawable
 * coordinates); a tap reports the control under the finger, or -1 outside every control.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    /** Zoom relative to the fitted image, 1..5. */
    @JvmField var currentScale = 1f
    @JvmField val displayMatrix = Matrix()

    /** Visibility of the control rectangles, 0..1 (animated by setRectsVisible). */
    var INITIAL_STATE = 0f

    var rectangles: List<RoundedRectangle> = emptyList()
    var onRectClick: ((Long) -> Unit)? = null

    private var highlightedId: Long? = null
    /**
     * Matrix scale chosen by fitToView; currentScale is the matrix scale divided by this.
     */
    private var fitScale = 1f
    private val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    private val gestureDetector = GestureDetector(context, ZoomGestureListener(0, this))
    private var lastX = 0f
    private var lastY = 0f
    private val rect = RectF()
    private val radius = 6 * resources.displayMetrics.density
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mainColor = ContextCompat.getColor(context, R.color.mainColor)

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Fits the drawable into the view (never enlarging it), centred, at scale 1. */
    fun fitToView() {
        val d = drawable ?: return
        // A zero view size or a drawable without an intrinsic size would give a zero or infinite
        // scale, so the matrix is left unchanged.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The 1f cap keeps small images at their own size. A 2000x1000 image in a 1000x800 view
        // gets min(0.5, 0.8, 1) = 0.5 and an offset of (0, 150).
        val scale = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight, 1f)
        fitScale = scale
        displayMatrix.setScale(scale, scale)
        displayMatrix.postTranslate((width - d.intrinsicWidth * scale) / 2, (height - d.intrinsicHeight * scale) / 2)
        currentScale = 1f
        imageMatrix = displayMatrix
        invalidate()
    }

    /** Refits the page and replays the fade-in of the rectangles if they are shown. */
    fun fitAndRestart() {
        fitToView()
        if (INITIAL_STATE > 0f) setRectsVisible(true, true)
    }

    /** One frame of the double-tap animation from [from] to [to]. */
    fun onMatrixAnimationUpdate(from: Matrix, to: Matrix, animator: ValueAnimator) {
        val f = animator.animatedFraction
        val a = FloatArray(9).also { from.getValues(it) }
        val b = FloatArray(9).also { to.getValues(it) }
        // Blends all nine values linearly: at fraction 0.5, a scale going from 1 to 3 gives 2.
        for (i in 0 until 9) a[i] += (b[i] - a[i]) * f
        displayMatrix.setValues(a)
        // Never below 1, even if the blended scale dips under fit. A matrix scale of 1.2 over a
        // fitScale of 0.5 gives 2.4.
        currentScale = maxOf(1f, a[Matrix.MSCALE_X] / fitScale)
        imageMatrix = displayMatrix
        invalidate()
    }

    fun setRoundedRectangles(rects: Set<RoundedRectangle>) {
        // Copied to a list so drawing and hit testing share one order; the first match in that
        // order wins a tap.
        rectangles = rects.toList()
        invalidate()
    }

    fun setRectsVisible(visible: Boolean, enableAnimation: Boolean) {
        if (visible && enableAnimation) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener(ViewAnimatorListener(this@ZoomableImageView, 1))
                start()
            }
        } else {
            // Without animation the value jumps straight to 0 or 1; hiding never animates.
            INITIAL_STATE = if (visible) 1f else 0f
            invalidate()
        }
    }

    fun setOnRectClickListener(listener: (Long) -> Unit) {
        onRectClick = listener
    }

    fun highlightRect(controlId: Long) {
        highlightedId = controlId
        invalidate()
    }

    fun clearHighlight(controlId: Long) {
        // Clears only when this control holds the highlight, so a clear for another id leaves the
        // current highlight alone.
        if (highlightedId == controlId) highlightedId = null
        invalidate()
    }

    /** Reports the control under view point ([x], [y]), or -1 when there is none. */
    fun performRectClick(x: Float, y: Float) {
        val point = floatArrayOf(x, y)
        val inverse = Matrix()
        // A singular matrix, such as scale 0, has no inverse; the tap is then dropped and the
        // listener is not called.
        if (!displayMatrix.invert(inverse)) return
        inverse.mapPoints(point)
        val hit = rectangles.firstOrNull {
            it.visible && point[0] >= it.rectX && point[0] <= it.rectX + it.rectWidth &&
                point[1] >= it.rectY && point[1] <= it.rectY + it.rectHeight
        }
        onRectClick?.invoke(hit?.controlId ?: -1L)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        post(ZoomRunnable(this, 1))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(ZoomRunnable(this, 0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Pans only with one finger, outside a pinch, while zoomed past fit. lastX and
                // lastY update either way, so the next delta starts from here.
                if (!scaleDetector.isInProgress && event.pointerCount == 1 && currentScale > 1f) {
                    displayMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    clampTranslation()
                    imageMatrix = displayMatrix
                    invalidate()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the first finger lifts, the other finger becomes the reference, so the next
                // pan delta does not jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    /** Keeps a zoomed image covering the view, and a smaller one centred. */
    private fun clampTranslation() {
        val d = drawable ?: return
        rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        displayMatrix.mapRect(rect)
        val dx = when {
            // An image no wider than the view is centred. With view width 1000 and an image 600
            // wide at left 100, dx = 200 - 100 = 100.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            // A wider image may not leave a gap, so its left edge is pulled to 0 or its right edge
            // to the view's width.
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        displayMatrix.postTranslate(dx, dy)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (r in rectangles) {
            val highlighted = r.controlId == highlightedId
            // A highlighted rectangle stays fully opaque even when the overlay is faded out or its
            // own alpha is 0.
            val alpha = if (highlighted) 1f else INITIAL_STATE * r.alpha
            if (!r.visible || alpha <= 0f) continue
            rect.set(r.rectX, r.rectY, r.rectX + r.rectWidth, r.rectY + r.rectHeight)
            displayMatrix.mapRect(rect)
            rectPaint.style = Paint.Style.FILL
            rectPaint.color = mainColor
            // The fill is faint: at full alpha, 0.15*255 gives 38, or 89 when highlighted. The
            // outline below uses the full alpha.
            rectPaint.alpha = ((if (highlighted) 0.35f else 0.15f) * alpha * 255).toInt()
            canvas.drawRoundRect(rect, radius, radius, rectPaint)
            rectPaint.style = Paint.Style.STROKE
            rectPaint.strokeWidth = 2 * resources.displayMetrics.density
            rectPaint.color = if (highlighted) Color.parseColor("#F19C25") else mainColor
            rectPaint.alpha = (alpha * 255).toInt()
            canvas.drawRoundRect(rect, radius, radius, rectPaint)
        }
    }
}
