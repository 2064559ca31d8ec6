/*
 * Gives a LinearLayout a blurred shadow and a fill whose top corners alone are rounded, both
 * painted into a bitmap that becomes the view's background. init reads the shadowLayout attributes
 * into public fields and pads the view by the shadow size so the children sit inside the fill.
 * onSizeChanged then calls drawShadowBackground with the new size. Later field changes reach the
 * picture only through another size change or a direct call.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mirilor.android.cn.StyleableAttrs
import kotlin.math.abs

class ShadowLinearLayout constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var invalidateShadowOnSizeChanged = true

    /**
     * 圆角半径，默认为0
     */
    var mCornerRadius = 0F

    /**
     * 阴影半径，默认为0
     */
    var mShadowRadius = 0F

    /**
     * X偏移，默认为0
     */
    var mDx = 0F

    /**
     * Y偏移，默认为0
     */
    var mDy = 0F

    /**
     * 阴影颜色
     */
    var mShadowColor = 0

    /**
     * 背景色，Int.MIN_VALUE 表示不绘制背景
     */
    var mBackgroundColor = 0

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.shadowLayout, 0, 0
        )
        typedArray?.let {
            try {
                mCornerRadius = typedArray.getDimension(1, 0F)
                mShadowRadius = typedArray.getDimension(5, 0F)
                mDx = typedArray.getDimension(2, 0F)
                mDy = typedArray.getDimension(3, 0F)
                mShadowColor = typedArray.getColor(
                    4,
                    Color.parseColor("#22000000")
                )
                mBackgroundColor = typedArray.getColor(
                    0,
                    Int.MIN_VALUE
                )
            } finally {
                typedArray.recycle()
            }
        }

        // padding
        val xPadding = (mShadowRadius + abs(mDx)).toInt()
        val yPadding = (mShadowRadius + abs(mDy)).toInt()
        setPadding(xPadding, yPadding, xPadding, yPadding)

    }

    /*
     *绘制阴影的Bitmap,最后把Bitmap设置为本布局的背景
     */
    fun drawShadowBackground(
        width: Int,
        height: Int
    ) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bitmap)
        val myShadowRect = RectF(
            mShadowRadius,
            mShadowRadius,
            width - mShadowRadius,
            height - mShadowRadius
        )

        // Each branch shrinks the rect by the absolute offset on both sides, so only the size of
        // the offset matters here, not its sign: with width 200, mShadowRadius 8 and mDx 3 or -3,
        // left and right end up at 11 and 189.
        if (mDy > 0) {
            myShadowRect.top += mDy
            myShadowRect.bottom -= mDy
        } else if (mDy < 0) {
            myShadowRect.top += abs(mDy)
            myShadowRect.bottom -= abs(mDy)
        }

        if (mDx > 0) {
            myShadowRect.left += mDx
            myShadowRect.right -= mDx
        } else if (mDx < 0) {
            myShadowRect.left += abs(mDx)
            myShadowRect.right -= abs(mDx)
        }

        // Only the first two pairs are nonzero, so the top-left and top-right corners are rounded
        // and the bottom ones stay square.
        val corners = floatArrayOf(
            mCornerRadius,
            mCornerRadius,
            mCornerRadius,
            mCornerRadius,
            0F,
            0F,
            0F,
            0F
        )

        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shadowPath = Path()

        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.style = Paint.Style.FILL
        //第一个参数为阴影的模糊半径
        shadowPaint.setShadowLayer(mShadowRadius, mDx, mDy, mShadowColor)

        shadowPath.addRoundRect(myShadowRect, corners, Path.Direction.CW)
        cv.drawPath(shadowPath, shadowPaint)
        if (mBackgroundColor != Int.MIN_VALUE) {
            //绘制背景
            shadowPaint.clearShadowLayer()
            shadowPaint.color = mBackgroundColor
            // Taken from the padding and the view's own width and height, not the parameters.
            // Because init set the padding to the shadow radius plus the absolute offset, this
            // rect matches myShadowRect up to the fractions toInt dropped, unless the padding is
            // changed later.
            val myBackgroundRect = RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (this.width - paddingRight).toFloat(),
                (this.height - paddingBottom).toFloat()
            )
            val backgroundPath = Path()
            backgroundPath.addRoundRect(myBackgroundRect, corners, Path.Direction.CW)
            cv.drawPath(backgroundPath, shadowPaint)
        }
        // Replaces whatever background the view had; onSizeChanged checks that same background for
        // null.
        background = BitmapDrawable(resources, bitmap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Only positive sizes are drawn, since Bitmap.createBitmap rejects a zero width or height.
        // With invalidateShadowOnSizeChanged false, an existing background is kept and stretched
        // instead of redrawn.
        if (width > 0 && height > 0) {
            if (background == null || invalidateShadowOnSizeChanged) {
                drawShadowBackground(
                    width,
                    height
                )
            }
        }
    }
}
