package com.mirilor.ext.photoviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.mirilor.android.cn.R

/**
 * @description Simplified indicator
 *
 */
class CustomIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    var rects = arrayListOf<RectF>()
    var points = arrayListOf<PointF>()
    private val dotSpacing : Int
    private val dotSize : Int
    private val normalColor : Int
    private val selectedColor : Int
    private val paint = Paint()
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var indicatorSize = 0
    private var currentIndex = 0

    init {
        // Indices below are positions in R.styleable.CustomIndicator; reordering its attributes
        // changes what each read returns.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicator)

        // One dot when unset.
        indicatorSize = array.getInt(4, 1)

        // Dot size
        dotSize = array.getDimension(1, 3f).toInt()

        // Gap between two dots
        dotSpacing = array.getDimension(2, 25f).toInt()

        //小圆点的正常状态和选中状态的颜色
        normalColor = array.getColor(0, resources.getColor(R.color.colorBottomNavDefault))
        selectedColor = array.getColor(3, resources.getColor(R.color.colorGray_E))

        // Recycle only after every attribute has been read.
        array.recycle()

        // Setup the paint
        paint.isAntiAlias = true // Anti alias
        paint.style = Paint.Style.FILL
    }

    /**
     * The display area of the layout point
     */
    fun layoutDots() {
        // Dots length
        val length = indicatorSize * dotSpacing
        // Each dot owns a dotSpacing-wide slot. Width 300, 4 dots, spacing 25: length 100, left
        // 100. Left goes negative when the slots are wider than the view.
        val left = (measuredWidth - length) / 2
        // Height 20, dotSize 6 gives top 7.
        val top = (measuredHeight - dotSize) / 2

        // Arrays of rect
        rects = arrayListOf<RectF>()
        // Fresh lists so a resize or count change keeps no stale slots.
        points = arrayListOf<PointF>()

        /*控件实际占的位置*/
        // First 0 -- size
        for (i in 0 until indicatorSize) {
            // Slot i spans left + i*dotSpacing to left + (i+1)*dotSpacing; the dot is drawn at its
            // centre.
            rects.add(
                RectF((left + i * dotSpacing).toFloat(),
                    top.toFloat(),
                    (left + (i + 1) * dotSpacing).toFloat(),
                    (top + dotSize).toFloat())
            )
            points.add(
                PointF((left + i * dotSpacing).toFloat(),
                    (top + dotSize / 2).toFloat())
            )
        }

        // Extra point after the last dot
        points.add(PointF((left + indicatorSize * dotSpacing).toFloat(),
            (top + dotSize / 2).toFloat())
        )

        // End Placeholder Point
        val lastRect = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + dotSpacing * indicatorSize).toFloat(),
            (top + dotSize).toFloat()
        )

        // Start point of the dots
        val lastPoint = PointF(
            left.toFloat(),
            (top + dotSize / 2).toFloat()
        )

        // End point of the dots
        val lastSecondPoint = PointF(
            (measuredWidth - left).toFloat(),
            (top + dotSize / 2).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Set the default dots to draw
        paint.color = normalColor

        // Dot radius value
        var radius = 0f

        // Traverse all dots
        for (k in rects.indices) {
            // Get current dots (RectF)
            val locCircle = rects[k]

            // Change the value of the circle
            val width = locCircle.right - locCircle.left
            // With the defaults a slot is 25 wide and 3 high, so the radius is 1.5.
            val height = locCircle.bottom - locCircle.top

            // Take the smaller of width and height as the diameter
            if(height < width) {
                radius = height / 2
            } else {
                radius = width / 2
            }

            // Determine which is currently selected to match the selected color
            if(k == currentIndex) {
                // The colour is set on every pass so the selected colour never carries over to
                // later dots.
                paint.color = selectedColor
            } else {
                paint.color = normalColor
            }

            // Drawing a small circle
            canvas.drawCircle(locCircle.centerX(), locCircle.centerY(), radius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredHeight = getMeasuredHeight()
        measuredWidth = getMeasuredWidth()
        // Dot positions depend on the measured size, so they are rebuilt on every measure.
        layoutDots()
    }

    fun setCurrent(current : Int) {
        // Indices past the last dot are ignored; a negative index matches no dot, so none is
        // highlighted.
        if(current > indicatorSize - 1) {
            return
        }
        currentIndex = current
        // postInvalidate may be called from any thread.
        postInvalidate()
    }

    /**
     * Set the number of dots (create a dot of a corresponding number)
     * @param size Number need to create Indicator
     */
    fun setIndicatorSize(size: Int) {
        // Zero keeps the previous count; a negative size yields no dots.
        if(size == 0)
            return
        indicatorSize = size
        // Selection returns to the first dot on every call.
        currentIndex = 0
        // Uses the last measured size, which is 0 before the first measure.
        layoutDots()
        postInvalidate()
    }
}
