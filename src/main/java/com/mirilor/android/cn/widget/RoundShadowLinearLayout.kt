/*
 * Gives a LinearLayout a soft shadow and an optional rounded fill by painting both into a bitmap
 * that replaces the view's background. init reads the corner radius, blur, offsets and colors from
 * the shadowLayout attributes into public fields. onSizeChanged passes the new size to
 * drawShadowBackground. Edits to the fields appear only after the next size change or a direct
 * call.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.content.res.TypedArray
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

class RoundShadowLinearLayout constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    /**
     * When false, a background that is already set is kept on later size changes, and
     * BitmapDrawable stretches the old bitmap to the new bounds.
     */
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
        val typedArray: TypedArray? = context.obtainStyledAttributes(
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
                    Color.parseColor("#1f838383")
                )
                mBackgroundColor = typedArray.getColor(
                    0,
                    Int.MIN_VALUE
                )
            } finally {
                typedArray.recycle()
            }
        }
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
        // Inset by mShadowRadius on every side to leave room for the blur: for a 200 x 100 view
        // with a radius of 10, the rect runs from (10, 10) to (190, 90).
        val myShadowRect =
            RectF(mShadowRadius, mShadowRadius, width - mShadowRadius, height - mShadowRadius)

        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shadowPath = Path()

        // Because the fill is transparent, what reaches the bitmap from the first drawPath comes
        // from the shadow layer, not from the shape itself.
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.setShadowLayer(mShadowRadius, mDx, mDy, mShadowColor)

        shadowPath.addRoundRect(myShadowRect, mCornerRadius, mCornerRadius, Path.Direction.CW)
        cv.drawPath(shadowPath, shadowPaint)
        if (mBackgroundColor != Int.MIN_VALUE) {
            //绘制背景
            shadowPaint.clearShadowLayer()
            shadowPaint.color = mBackgroundColor
            cv.drawRoundRect(myShadowRect, mCornerRadius, mCornerRadius, shadowPaint)
        }
        background = BitmapDrawable(resources, bitmap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Besides skipping empty sizes, this keeps Bitmap.createBitmap from being called with zero
        // width or height, which it rejects.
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
