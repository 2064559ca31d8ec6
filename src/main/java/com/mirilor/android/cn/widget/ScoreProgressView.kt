/*
 * Draws a circular gauge for a percentage: a scaled background image, the value as text with a
 * fixed caption, and a 270-degree track. For values above zero it adds a gradient arc running
 * clockwise from the lower left, colored end caps and a short tick pointing inward from the end.
 * Setting progress clamps the value, copies it to displayedPercent and invalidates. onDraw reads
 * only displayedPercent and recomputes all geometry from the current size on each pass.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.mirilor.android.cn.R
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class ScoreProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        const val baseValue: Int = 0
    }

    /**
     * Decoded once when the view is constructed; onDraw only scales and positions it.
     */
    private val backgroundBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.img_score_progress_bg)

    private val scoreTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            resources.displayMetrics
        )
    }

    private val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            8f,
            resources.displayMetrics
        )
    }

    private val strokeWidth =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ScoreProgressView.strokeWidth
        strokeCap = Paint.Cap.BUTT
    }

    /**
     * Copies progressPaint's style, width and cap before any shader is set on it, so the track
     * keeps a plain color.
     */
    private val glowPaint: Paint = Paint(progressPaint).apply {
        color = Color.parseColor("#D6FFF2")
    }

    var progress: Double = baseValue.toDouble()
        set(value) {
            // Clamped, so 120 shows as 100.0% and -5 as 0.0%.
            field = value.coerceIn(0.0, 100.0)
            displayedPercent = field
            invalidate()
        }

    private var displayedPercent: Double = baseValue.toDouble()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // 进度圆弧半径
        val arcRadius = width / 2f
        // 背景图半径
        val radius = arcRadius + strokeWidth / 2 + 10f

        // The scale factor is 2 * radius over the image's width on both axes, which keeps the
        // aspect ratio and makes the image 2 * radius wide. The translation then centers it.
        // radius exceeds arcRadius by half the stroke plus 10 px, so the image reaches past the
        // arc.
        val matrix = Matrix()
        matrix.postScale(
            2 * radius / backgroundBitmap.width,
            2 * radius / backgroundBitmap.width
        )
        matrix.postTranslate(centerX - radius, centerY - radius)
        canvas.drawBitmap(backgroundBitmap, matrix, null)

        // One decimal, so 87.5 prints as 87.5%; moving the baseline down by a third of the text
        // size roughly centers the text vertically.
        val percentText = "%.1f%%".format(displayedPercent)
        canvas.drawText(
            percentText,
            centerX,
            centerY + scoreTextPaint.textSize / 3,
            scoreTextPaint
        )

        val extraY = 10f
        val labelText = "答题得分率"
        canvas.drawText(
            labelText,
            centerX,
            centerY + radius - 2 * labelPaint.textSize + extraY,
            labelPaint
        )

        // Inset by half the stroke so the stroke's outer edge lies on the circle of radius
        // arcRadius.
        val rect = RectF(
            centerX - arcRadius + strokeWidth / 2,
            centerY - arcRadius + strokeWidth / 2,
            centerX + arcRadius - strokeWidth / 2,
            centerY + arcRadius - strokeWidth / 2
        )

        // Maps 0 to 100 onto the 270-degree track; 50 gives 135 degrees.
        val sweepAngle = 270.0 * displayedPercent / 100.0

        glowPaint.strokeCap = Paint.Cap.ROUND
        // Angles run clockwise from 3 o'clock, so the track starts at 135 degrees (lower left) and
        // ends at 405, that is 45 (lower right), leaving the bottom open.
        canvas.drawArc(rect, 135f, 270f, false, glowPaint)

        if (displayedPercent > 0) {
            val colors = intArrayOf(
                Color.parseColor("#48EDB3"),
                Color.parseColor("#25D07B")
            )
            val positions = floatArrayOf(0f, 1f)
            // A SweepGradient begins at 0 degrees, so rotating it by 135 about the center puts its
            // first color at the arc's start. It spans a full turn, so a 270-degree sweep ends
            // three quarters of the way to the second color.
            val shader = SweepGradient(centerX, centerY, colors, positions)
            val shaderMatrix = Matrix()
            shaderMatrix.postRotate(135f, centerX, centerY)
            shader.setLocalMatrix(shaderMatrix)
            progressPaint.shader = shader

            canvas.drawArc(rect, 135f, sweepAngle.toFloat(), false, progressPaint)

            // The arc has butt caps, and these circles act as rounded ones. radiusPath equals the
            // radius of the stroke's centerline, so a circle of half the stroke width covers each
            // end exactly, and the two ends can take different colors.
            val capRadius = strokeWidth / 2
            val capPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

            val startAngleRad = Math.toRadians(135.0)
            val radiusPath = arcRadius - capRadius
            val startX = centerX + radiusPath * cos(startAngleRad)
            val startY = centerY + radiusPath * sin(startAngleRad)
            capPaint.color = Color.parseColor("#48EDB3")
            canvas.drawCircle(startX.toFloat(), startY.toFloat(), capRadius, capPaint)

            val endAngleRad = Math.toRadians(135.0 + sweepAngle)
            val endX = centerX + radiusPath * cos(endAngleRad)
            val endY = centerY + radiusPath * sin(endAngleRad)
            capPaint.color = Color.parseColor("#39E19B")
            canvas.drawCircle(endX.toFloat(), endY.toFloat(), capRadius, capPaint)
            val innerDot = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2.5f,
                resources.displayMetrics
            )
            capPaint.color = Color.parseColor("#B2FFDA")
            canvas.drawCircle(endX.toFloat(), endY.toFloat(), innerDot, capPaint)

            // Unit vector from the end point toward the center. vecLen equals radiusPath, so the
            // tick runs inward from the edge of the end cap for 10 dp.
            val dx = centerX - endX
            val dy = centerY - endY
            val vecLen = hypot(dx, dy)
            val ux = dx / vecLen
            val uy = dy / vecLen
            val lineLength =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                )
            val lineStartRadius = capRadius
            val lineEndRadius = capRadius + lineLength
            val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#9CFFCE")
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics
                )
                style = Paint.Style.STROKE
            }
            canvas.drawLine(
                (endX + ux * lineStartRadius).toFloat(),
                (endY + uy * lineStartRadius).toFloat(),
                (endX + ux * lineEndRadius).toFloat(),
                (endY + uy * lineEndRadius).toFloat(),
                innerPaint
            )
        }
    }


}
