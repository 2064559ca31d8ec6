/*
 * Shows an image under a half-transparent black mask. Regions passed to setRectangles, in the
 * drawable's pixel coordinates, are redrawn unmasked with a rounded green frame, plus a score icon
 * when a ControlReview matches their controlId. cropRectBitmap cuts each region out of the current
 * drawable and caches it until setImageDrawable clears the cache. Tapping a region selects it,
 * animates an enlarged copy toward the view's center through highlightRect, and reports its id.
 * While something is selected only that region is drawn, and the next tap anywhere clears the
 * selection and reports null.
 */
package com.mirilor.android.cn.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.ControlReview
import com.mirilor.android.cn.domain.model.PageReviewData
import com.mirilor.android.cn.domain.model.RoundedRectangle

class DrawableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Keyed only by the rectangle's four coordinates, so entries hold only for the current
     * drawable, and rectangles with equal coordinates share one crop.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()
    // 存储圆角矩形列表
    private var rectangles = listOf<RoundedRectangle>()
    var controlReviews: List<ControlReview> = emptyList()

    // 全局遮罩的画笔
    private val maskPaint = Paint().apply {
        color = Color.argb(127, 0, 0, 0) // 半透明黑色
        strokeWidth = 8f
        style = Paint.Style.FILL
    }

    // 圆角矩形的画笔
    private val strokePaint = Paint().apply {
        color = Color.parseColor("#00CB73") // 默认绿色
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 8f
        isAntiAlias = true
    }

    fun cropRectBitmap(rectangle: RoundedRectangle): Bitmap? {

        val cacheKey = "${rectangle.rectX}_${rectangle.rectY}_${rectangle.rectWidth}_${rectangle.rectHeight}"
        bitmapCache[cacheKey]?.let { return it }

        // A BitmapDrawable's bitmap is used as is. Any other drawable is rendered into a new ARGB
        // bitmap at its intrinsic size, or at the view's size when it reports none. A null
        // drawable returns null.
        val originalBitmap = when (val currentDrawable = drawable) {
            is BitmapDrawable -> currentDrawable.bitmap
            is Drawable -> {
                val width = if (currentDrawable.intrinsicWidth > 0) currentDrawable.intrinsicWidth else width
                val height = if (currentDrawable.intrinsicHeight > 0) currentDrawable.intrinsicHeight else height
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                currentDrawable.setBounds(0, 0, width, height)
                currentDrawable.draw(canvas)
                bitmap
            }
            else -> return null
        }

        // Clamping keeps the crop inside the bitmap. Example: a 100 px wide bitmap with rectX 80
        // and rectWidth 50 gives a 20 px crop. A start past the edge makes the width non-positive
        // and returns null below. A negative start moves to 0 without shrinking the width.
        var startX = rectangle.rectX.toInt()
        if (startX < 0) {
            startX = 0
        }

        var startY = rectangle.rectY.toInt()
        if (startY < 0) {
            startY = 0
        }

        var rectWidth = rectangle.rectWidth.toInt()
        val availableWidth = originalBitmap.width - startX
        if (rectWidth > availableWidth) {
            rectWidth = availableWidth
        }

        var rectHeight = rectangle.rectHeight.toInt()
        val availableHeight = originalBitmap.height - startY
        if (rectHeight > availableHeight) {
            rectHeight = availableHeight
        }

        if (rectWidth <= 0 || rectHeight <= 0) return null

        // Only successful crops are cached. When createBitmap throws, the result is null and the
        // crop is attempted again on the next call.
        return try {
            val croppedBitmap = Bitmap.createBitmap(
                originalBitmap,
                startX,
                startY,
                rectWidth,
                rectHeight
            )
            bitmapCache[cacheKey] = croppedBitmap
            croppedBitmap
        } catch (_: Exception) {
            null
        }
    }

    // 添加设置矩形的方法
    fun setRectangles(
        rects: Set<RoundedRectangle>,
        data: PageReviewData?
    ) {
        // Every rectangle is copied as visible and fully opaque. A null data keeps the previous
        // controlReviews, while data with null reviews empties them.
        val list = mutableListOf<RoundedRectangle>()
        for (rect in rects) {
            list.add(rect.copy(visible = true, alpha = 1f))
        }

        rectangles = list
        data?.let {
            controlReviews = it.controlReviews ?: emptyList()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: the image comes first, then the mask over the whole view, then each
        // region's frame and crop, so regions appear uncovered.
        super.onDraw(canvas)

        //绘制全局遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        for (rectangle in rectangles) {
            if(!rectangle.visible) continue
            // While a region is selected, all others are skipped, leaving it alone above the mask.
            if(selectedId != null && rectangle.id != selectedId) continue
            // 绘制选中的矩形

            val croppedBitmap = cropRectBitmap(rectangle) ?: continue

            // 计算图片在ImageView中的实际绘制位置
            val matrix = imageMatrix
            // Maps the region from drawable pixels to view coordinates through imageMatrix, so it
            // lines up with the scaled image drawn by super.onDraw.
            val imageRect = drawable?.let {
                val rectX = rectangle.rectX
                val rectY = rectangle.rectY
                val right = rectangle.rectX + rectangle.rectWidth
                val bottom = rectangle.rectY + rectangle.rectHeight
                RectF(rectX, rectY, right, bottom).apply {
                    matrix.mapRect(this)
                }
            } ?: RectF()

            val isSelected = rectangle.id == selectedId
            // 计算实际的宽高
            val targetWidth = when {
                isSelected && highlightRect != null -> highlightRect!!.width()
                else -> imageRect.width()
            }
            // Height follows the crop's aspect ratio. Example: a 200 × 100 crop mapped to a 300 px
            // wide rect gets 150 px. For the selected region with a highlightRect, targetRect is
            // highlightRect itself.
            val targetHeight = targetWidth / croppedBitmap.width * croppedBitmap.height

            // 计算目标矩形位置
            val targetRect = when {
                isSelected && highlightRect != null -> highlightRect!!
                else -> RectF(
                    imageRect.left,
                    imageRect.top,
                    imageRect.left + targetWidth,
                    imageRect.top + targetHeight
                )
            }

            // 绘制圆角矩形路径
            val path = Path().apply {
                val radii = FloatArray(8) { 8f } // 四个角的半径都设为8
                addRoundRect(targetRect, radii, Path.Direction.CW)
            }
            // The filled, 8 px stroked round rect extends 4 px beyond targetRect. The clipped
            // bitmap then covers the inside, leaving that rim as the green frame.
            canvas.drawRoundRect(targetRect, 8f, 8f, strokePaint)

            // 保存画布状态
            val saveCount = canvas.save()
            // 裁剪画布
            canvas.clipPath(path)
            // 绘制图片
            try {
                canvas.drawBitmap(croppedBitmap, null, targetRect, null)
            } finally {
                // 恢复画布状态
                canvas.restoreToCount(saveCount)
            }

            val controlReview = controlReviews.find {
                it.controlId == rectangle.controlId
            }

            if(controlReview != null) {
                // The icon is 32 dp square and centered on targetRect's top-right corner, so it
                // overhangs the frame.
                val iconSize = 32 * resources.displayMetrics.density
                val iconRect = RectF(
                    targetRect.right - iconSize / 2,
                    targetRect.top - iconSize / 2,
                    targetRect.right + iconSize / 2,
                    targetRect.top + iconSize / 2
                )
                val resId = when {
                    // Score bands are below 40, 40–69, 70–84, and 85 or more. Example: a score of
                    // 72 falls through the first two checks and picks icon_score_nice.
                    controlReview.score < 40 -> R.mipmap.icon_score_cheerup
                    controlReview.score < 70 -> R.mipmap.icon_score_good
                    controlReview.score < 85 -> R.mipmap.icon_score_nice
                    else -> R.mipmap.icon_score_excellent
                }
                val icon = BitmapFactory.decodeResource(resources, resId)
                canvas.drawBitmap(icon, null, iconRect, null)
            }
        }
    }

    private var rectClickListener: ((Long?) -> Unit)? = null
    @JvmField var selectedId: Long? = null
    @JvmField var highlightRect: RectF? = null

    /**
     * Only ACTION_DOWN is handled and it is always consumed. Other actions go to the superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The touch is mapped back into drawable pixels by inverting imageMatrix. The
                // first stored rectangle containing that point, edges included, is taken.
                val point = floatArrayOf(event.x, event.y)
                val inverse = Matrix()
                imageMatrix.invert(inverse)
                inverse.mapPoints(point)

                val touchRect = rectangles.find { rect ->
                    point[0] >= rect.rectX &&
                            point[0] <= rect.rectX + rect.rectWidth &&
                            point[1] >= rect.rectY &&
                            point[1] <= rect.rectY + rect.rectHeight
                }

                // A region is selected only when nothing is selected yet. Otherwise, or on a miss,
                // the tap clears selectedId and highlightRect and reports null.
                if (touchRect != null && selectedId == null) {
                    
                    //记录当前的iD
                    selectedId = touchRect.id

                    val croppedBitmap = cropRectBitmap(touchRect)
                    if(croppedBitmap != null) {

                        val viewRect = RectF(
                            touchRect.rectX,
                            touchRect.rectY,
                            touchRect.rectX + touchRect.rectWidth,
                            touchRect.rectY + touchRect.rectHeight
                        ).apply {
                            imageMatrix.mapRect(this)
                        }
                        // Example: a 1000 × 800 view, a region 200 px wide on screen and a 100 ×
                        // 50 crop give a 220 × 110 target. The copy starts centered on the region
                        // and ends at (390, 345).
                        val targetWidth = viewRect.width() * 1.1f  // 放大10%
                        val targetHeight = targetWidth / croppedBitmap.width * croppedBitmap.height
                        val targetX = width / 2f - targetWidth / 2f
                        val targetY = height / 2f - targetHeight / 2f

                        // 创建动画
                        val startRect = RectF(
                            viewRect.left - (targetWidth - viewRect.width()) / 2,
                            viewRect.top - (targetHeight - viewRect.height()) / 2,
                            viewRect.left - (targetWidth - viewRect.width()) / 2 + targetWidth,
                            viewRect.top - (targetHeight - viewRect.height()) / 2 + targetHeight
                        )

                        val endRect = RectF(
                            targetX,
                            targetY,
                            targetX + targetWidth,
                            targetY + targetHeight
                        )

                        // Over 300 ms each edge moves from startRect toward endRect by the
                        // animator's fraction. Every frame stores a new highlightRect, which
                        // onDraw uses for the selected region.
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 300
                            addUpdateListener { animation ->
                                val rate = animation.animatedValue as Float
                                highlightRect = RectF(
                                    startRect.left + (endRect.left - startRect.left) * rate,
                                    startRect.top + (endRect.top - startRect.top) * rate,
                                    startRect.right + (endRect.right - startRect.right) * rate,
                                    startRect.bottom + (endRect.bottom - startRect.bottom) * rate
                                )
                                invalidate()
                            }
                            start()
                        }
                    }
                    // Called at once with the new id, before any frame runs. It is also called
                    // when no crop could be made, and then highlightRect stays null.
                    rectClickListener?.invoke(selectedId)
                } else {
                    selectedId = null
                    highlightRect = null
                    rectClickListener?.invoke(null)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Cache keys do not identify the drawable, so every image change empties the cache.
        super.setImageDrawable(drawable)
        // The cache is not yet initialised while the superclass constructor runs.
        @Suppress("UNNECESSARY_SAFE_CALL")
        bitmapCache?.clear()
        invalidate()
    }

    fun setOnRectClickListener(listener: (Long?) -> Unit) {
        this.rectClickListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
