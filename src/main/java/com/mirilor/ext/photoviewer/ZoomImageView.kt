/*
 * Draws one bitmap with zoom, pan, an enter animation and a drag-down dismiss mode. onSizeChanged
 * computes the centring offsets and fitScale once both the bitmap and the view size are known, so
 * the bitmap must be set before layout. onDraw then picks one of three drawing paths from
 * isDismissMode, animateEnter and whether the bitmap exists. dispatchTouchEvent decides whether
 * the parent may intercept a drag, and onTouchEvent then routes the event to the scale and gesture
 * detectors. Scale is animated through the scaleValue property and translation through the
 * translateX and translateY setters, all of which redraw.
 */
package com.mirilor.ext.photoviewer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.fragment.app.FragmentActivity
import com.mirilor.android.cn.widget.ZoomGestureListener
import kotlin.math.abs

/**
 * 图片缩放与过渡动画
 */
class ZoomImageView(activity: FragmentActivity, @JvmField val exitCallback: (View) -> Unit) : View(activity) {

    /**
     * Used as the length of the enter, scale and snap-back animations; onTouchEvent also compares
     * translateY against this value.
     */
    val animDuration : Long = 200L
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val gestureDetector = GestureDetector(activity, ZoomGestureListener(1, this))
    val scaleGestureDetector = ScaleGestureDetector(activity, ZoomImageScaleListener(this))
    val scroller = OverScroller(activity)

    /**
     * Top-left drawing position that centres the unscaled bitmap in the view; onSizeChanged sets
     * it.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * Must be assigned before layout, because onSizeChanged returns early while it is unset.
     */
    lateinit var bitmap: Bitmap

     /**
      * Scale at which the whole bitmap fits inside the view with its aspect ratio kept;
      * doubleFitScale is twice that value.
      */
     @JvmField var fitScale: Float = 0F
     @JvmField var doubleFitScale: Float = 0F

    //region 缩放/位移变量
     @JvmField var scale = 0f
     /**
      * Set by setMaxTranslateOffset; the normal draw path interpolates pan between fitScale and
      * this value.
      */
     var maxScale = 0f
     @JvmField var isPagingEnabled = false
     /**
      * Half of the amount by which the bitmap at maxScale overflows the view on that axis, or 0
      * when it fits; clampTranslate limits translation to plus or minus this.
      */
     @JvmField var maxTranslateX = 0f
     @JvmField var maxTranslateY = 0f

     /**
      * The setter redraws, so ObjectAnimator can animate the "translateX" and "translateY"
      * properties directly.
      */
     var translateX = 0f
         set(value) {
             field = value
             invalidate()
         }
     var translateY = 0f
         set(value) {
             field = value
             invalidate()
         }

     @JvmField var isDismissMode = false

    //endregion

    //region 触摸与过渡动画相关变量

     var downRawX = 0f
     var downRawY = 0f
     /**
      * Set when a second pointer goes down; while it is true, move events leave parent
      * interception unchanged.
      */
     @JvmField var isMultiTouch = false
     var initialTranslateX = 0f
     var initialTranslateY = 0f

     var animateEnter = false

    //endregion

    //region 重写View
    /**
     * 重绘
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when {
            isDismissMode -> {
                if (::bitmap.isInitialized) {
                    canvas.translate(translateX, translateY)
                    setBackgroundColor(Color.parseColor("#000000"))
                    // Dragging up keeps fitScale and a fully opaque background, while dragging
                    // down shrinks both. E.g. with a view height of 1000, a drawn height of 1000
                    // at fitScale 1 and translateY 200, alpha = (1 - 400/2000) * 255 = 204 and
                    // scale = 1 - 600/4000 = 0.85.
                    scale = if (translateY < 0) {
                        background.alpha = 255
                        fitScale
                    } else {
                        var alpha = ((1 - translateY * 2 / (height + bitmap.height * fitScale)) * 255).toInt()
                        // Alpha reaches 0 and stays there once the drag passes half of the
                        // combined view and image height.
                        alpha = if (alpha < 0) 0 else alpha
                        background.alpha = alpha
                        fitScale * (1 - translateY * 3 / (height * 2 + bitmap.height * fitScale * 2))
                    }

                    canvas.scale(scale, scale, width / 2f, height / 2f)
                    canvas.drawBitmap(bitmap, offsetX, offsetY, paint)

                }
            }

            animateEnter -> {
                setBackgroundColor(Color.parseColor("#000000"))
                // p is 1 at scale 0 and 0 at fitScale, so the starting offset from onSizeChanged
                // fades out as the enter animation grows the image.
                val p = 1 - scale / fitScale
                canvas.translate(translateX * p, translateY * p)
                canvas.scale(scale, scale, width / 2f, height / 2f)
                canvas.drawBitmap(bitmap, offsetX, offsetY, paint)
            }

            ::bitmap.isInitialized -> {
                setBackgroundColor(Color.parseColor("#000000"))
                // p is 0 at fitScale and 1 at maxScale, so pan applies in proportion to zoom; e.g.
                // with fit 1, max 2 and scale 1.5, half of translateX is applied.
                val p = (scale - fitScale) / (maxScale - fitScale)
                canvas.translate(translateX * p, translateY * p)
                canvas.scale(scale, scale, width / 2f, height / 2f)
                canvas.drawBitmap(bitmap, offsetX, offsetY, paint)
            }
        }
    }

    /**
     * 输入事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 退出检测
        if (isDismissMode && event.action == ACTION_UP) {
            // A downward drag past the value of animDuration, 200, goes to dismissIfNeeded;
            // shorter drags animate back to the origin.
            if (translateY > animDuration) {
                dismissIfNeeded()
            } else {
                val transXAnim = ObjectAnimator.ofFloat(this, "translateX", translateX, 0f)
                val transYAnim = ObjectAnimator.ofFloat(this, "translateY", translateY, 0f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(transXAnim, transYAnim)
                animatorSet.duration = animDuration
                animatorSet.start()
                // The listener is added after start but still gets the end callback, because the
                // animation set ends on later frames.
                animatorSet.addListener(ScaleEndAction(this, 3))
            }
        }
        // Outside dismiss mode, the scale detector sees every event and the gesture detector only
        // runs when no pinch is in progress; in dismiss mode, only the gesture detector runs.
        return if (!isDismissMode) scaleGestureDetector.onTouchEvent(event)
            .let { if (!scaleGestureDetector.isInProgress) gestureDetector.onTouchEvent(event) else it } else gestureDetector.onTouchEvent(
            event
        )
    }

    /**
     * 图片变换初始化
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (!::bitmap.isInitialized) return

        // Halving the size difference in integer arithmetic centres the unscaled bitmap; a bitmap
        // larger than the view gets a negative offset.
        offsetX = ((width - bitmap.width) / 2).toFloat()
        offsetY = ((height - bitmap.height) / 2).toFloat()

        // Aspect ratios decide the fit: a relatively wider bitmap fits to width, otherwise to
        // height. E.g. a 2000x1000 bitmap in a 1000x2000 view gives 2 > 0.5, so fitScale =
        // 1000/2000 = 0.5.
        if (bitmap.width / bitmap.height.toFloat() > width / height.toFloat()) {
            fitScale = width / bitmap.width.toFloat()
        } else {
            fitScale = height / bitmap.height.toFloat()
        }
        doubleFitScale = 2 * fitScale

        if (animateEnter) {
            // The enter animation starts shifted left by half the view width and up by half the
            // view height plus the status bar height; onDraw's enter factor scales this offset
            // down to 0 as the image grows.
            initialTranslateX = -width.div(2).toFloat()
            initialTranslateY = -height.div(2)
                .toFloat() - getStatusBarHeight()
            // 入场动画从0开始放大
            val startWidth = 0f
            scale = startWidth / bitmap.width
            translateX = initialTranslateX
            translateY = initialTranslateY
            // Animates scaleValue from 0 up to fitScale over animDuration.
            val animator = animateScale(startWidth / bitmap.width, fitScale, ScaleEndAction(this, 2))
            animator.start()
        } else {
            scale = fitScale
        }
    }

    /**
     * 事件拆分
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before onTouchEvent and only changes whether the parent may intercept; the event is
        // always passed on to super.
        when (event.actionMasked) {
            ACTION_DOWN -> if (!isDismissMode) {
                downRawX = event.rawX
                downRawY = event.rawY
                // Claims the gesture at touch-down so the parent cannot take it before the drag
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            ACTION_MOVE -> if (!isMultiTouch && !isDismissMode) {
                // With paging enabled, a mostly horizontal drag is released to the parent only
                // when the image cannot pan further that way: there is no horizontal overflow, or
                // translateX already sits at the edge in the drag direction.
                if (isPagingEnabled) {
                    val p = event.rawX - downRawX
                    if (abs(event.rawY - downRawY) < abs(p)) {
                        if (maxTranslateX == 0f || (if (p > 0) translateX == maxTranslateX else translateX == -maxTranslateX)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    // Without paging, any mostly horizontal drag is released to the parent and any
                    // mostly vertical one is kept.
                    val p = event.rawX - downRawX
                    if (abs(event.rawY - downRawY) < abs(p)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            ACTION_UP -> if (!isDismissMode) {
                isMultiTouch = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            // Cleared whenever a pointer lifts, even in dismiss mode.
            ACTION_POINTER_UP -> isMultiTouch = false

            ACTION_POINTER_DOWN -> if (!isDismissMode) {
                isMultiTouch = true
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    //endregion

    //region 位移/缩放辅助方法

    /**
     * 位移限制(具体边界)
     */
    fun clampTranslate() {
        // A zero limit pins that axis to 0; otherwise the value is clamped into the range from
        // -max to max.
        when {
            maxTranslateX == 0f -> translateX = 0f
            translateX > maxTranslateX -> translateX = maxTranslateX
            translateX < -maxTranslateX -> translateX = -maxTranslateX
        }
        when {
            maxTranslateY == 0f -> translateY = 0f
            translateY > maxTranslateY -> translateY = maxTranslateY
            translateY < -maxTranslateY -> translateY = -maxTranslateY
        }
    }

    /**
     * 下拉退出判断
     */
    fun dismissIfNeeded() {
        if (!::bitmap.isInitialized) return
        val i = 3
        val j = 2
        // The dismiss branch runs when translateY * 3 / (2 * (bitmap height * scale + height)) is
        // at most 2/3, or when the context is an Activity; the cast then needs that context to be
        // a BigImageActivity.
        if (!((translateY.times(i) / (bitmap.height * scale * j + height * j)) > (2f / i)) || context is Activity) {
            val context = context as BigImageActivity
            context.dismiss()
        }
    }

    /**
     * 按缩放比例更新最大位移
     */
    fun applyMaxOffset(f: Float) {
        // Delegates only; setMaxTranslateOffset also records the scale as maxScale.
        setMaxTranslateOffset(f)
    }

    /**
     * 创建缩放动画
     */
    @JvmOverloads
    fun animateScale(
        start: Float,
        end: Float,
        listener: ScaleEndAction? = null,
        duration: Long = animDuration
    ): ObjectAnimator {
        // The property name "scaleValue" makes ObjectAnimator call setScaleValue, which stores the
        // scale and redraws.
        return ObjectAnimator.ofFloat(this, "scaleValue", start, end).apply {
            listener?.let {
                addListener(it)
            }
            this.duration = duration
        }
    }

    /**
     * 状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name and returns 0 when no such
        // resource exists.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 根据缩放比例计算最大位移
     */
    private fun setMaxTranslateOffset(maxScale: Float) {
        if (!::bitmap.isInitialized) return
        this.maxScale = maxScale

        // The pan limit on each axis is half the overflow of the scaled bitmap; e.g. a 2000-wide
        // bitmap at maxScale 1 in a 1000-wide view gives maxTranslateX = (2000 - 1000) / 2 = 500.
        if ((bitmap.width * maxScale - width) <= 0) {
            maxTranslateX = 0f
        } else {
            maxTranslateX = (bitmap.width * maxScale - width) / 2
        }

        if ((bitmap.height * maxScale - height) <= 0) {
            maxTranslateY = 0f
        } else {
            maxTranslateY = (bitmap.height * maxScale - height) / 2
        }
    }

    //endregion

    //region 动画属性

    fun setScaleValue (scale:Float){
        this.scale = scale
        invalidate()
    }
    //endregion
}
