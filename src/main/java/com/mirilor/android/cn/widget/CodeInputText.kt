/*
 * Draws a fixed four-slot numeric code entry over an EditText whose own text is transparent and
 * never drawn, because onDraw does not call super.onDraw. Typed text goes from the edit buffer
 * through onTextChanged into inputText. onDraw reads inputText to paint a digit and a main-colored
 * underline for each filled slot, and a sub-colored underline for each empty slot. A TextWatcher
 * added in init passes the trimmed text to onInputComplete. onMeasure takes the height from the
 * width alone.
 */
package com.mirilor.android.cn.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.mirilor.android.cn.R

/**
 * 带边框描述符的验证码输入框
 * 自定义了输入框的 UI 显示边框，文本不可长按
 */
@SuppressLint("ViewConstructor")
class CodeInputText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, 0) {

    // 未输入位的横线颜色
    @JvmField val subColor = ContextCompat.getColor(context, R.color.text_color_sub)
    // 已输入位的横线颜色
    @JvmField val mainColor = ContextCompat.getColor(context, R.color.mainColor)
    // 文字大小
    private val textSize = dpToPx(48)

    // 验证码长度
    @JvmField val codeLength = 4

    // 输入框内容
    @JvmField var inputText = ""
    // 边框画笔
    @JvmField val borderPaint: Paint
    // 激活框画笔
    @JvmField val activePaint: Paint
    // 文本画笔
    private val textPaint: Paint

    // 验证码回调
    var onInputComplete: (String) -> Unit = { _ -> }

    // 标记自定义边框颜色
    @JvmField var customBorderColor = false

    /**
     * Runs after the property initializers above, so subColor, mainColor and textSize already hold
     * values when the three paints are built here.
     */
    init {
        val textColorBold = ContextCompat.getColor(context, R.color.text_color_bold)
        val strokeWidth = dpToPx(1)
        RectF()
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // 输入字体颜色设置为透明色
        setTextColor(Color.TRANSPARENT)
        // 设置只能输入数字
        this.inputType = InputType.TYPE_CLASS_NUMBER
        // The caret is hidden because onDraw never draws one. Focus is requested by the click
        // listener set below.
        this.isCursorVisible = false
        // 设置输入过滤器
        this.filters = arrayOf<InputFilter>(DigitsLengthFilter(4))
        // 设置输入框点击事件
        this.setOnClickListener { this.requestFocus() }
        // 禁用文本长按弹框
        this.isLongClickable = false
        this.setTextIsSelectable(false)
        // 检测输入文本变化
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the view's own text, not the Editable argument, and trims it. The callback
                // fires on every edit that leaves exactly four characters, so deleting and
                // retyping the last digit reports the code again.
                val text = this@CodeInputText.text.toString().trim()
                if(text.length == 4) {
                    onInputComplete.invoke(text)
                }
            }
        })
        // 边框画笔
        borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            isDither = true //设置有抖动
            isAntiAlias = true // 抗锯齿
            color = subColor
            this.strokeWidth = strokeWidth
        }
        // 激活边框画笔
        activePaint = Paint().apply {
            style = Paint.Style.STROKE
            isDither = true //设置有抖动
            isAntiAlias = true // 抗锯齿
            this.color = mainColor
            this.strokeWidth = strokeWidth
        }
        // 文本画笔
        textPaint = Paint().apply {
            style = Paint.Style.FILL
            isDither = true //设置有抖动
            isAntiAlias = true // 抗锯齿
            this.color = textColorBold
            textAlign = Paint.Align.CENTER
            this.textSize = this@CodeInputText.textSize
        }
    }

    /**
     * 将 dp 转换为 px
     */
    private fun dpToPx(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // 这边不调用 super.onDraw(canvas) 不然会同时把文字绘制在视图上
        val inputStartX = paddingLeft
        // Slots share the width inside the horizontal padding. Example: width 1000 px, no padding,
        // density 2 gives a 30 px gap and slots (1000 - 3 × 30) / 4 = 227.5 px wide and 227.5 /
        // 0.8 = 284.375 px tall, centered vertically through topY.
        val inputEndX = width - paddingRight
        // 每个框子的横向间距
        val dx = dpToPx(15)
        // 框子的宽度
        val itemWidth = (inputEndX - inputStartX - (codeLength - 1) * dx) / codeLength
        // 框子高度
        val itemHeight = itemWidth / 0.8f
        // 计算顶部坐标
        val topY = (height - itemHeight) / 2
        val inputLength = inputText.length
        // 绘制验证码框子
        for(i in 0 until codeLength) {
            // 绘制框子中心点
            val cx = inputStartX + (itemWidth + dx) * i + itemWidth / 2.0f
            // 框子的底部
            val bottomY = topY + itemHeight
            // 绘制底边横线
            if(i < inputLength) {
                val input = inputText[i].toString()
                // 绘制文本
                val inputWidth = if(input.isNotEmpty()) textPaint.measureText(input) else textSize * 0.6f
                canvas.drawLine(cx - inputWidth / 2.0f, bottomY, cx + inputWidth / 2.0f, bottomY, activePaint)
                // The baseline puts the middle of the font's top-to-bottom box on the slot's
                // vertical center: baseline + (top + bottom) / 2 = topY + itemHeight / 2,
                // rearranged.
                val fontMetrics = textPaint.fontMetrics
                // 计算文本绘制位置
                val baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 + (itemHeight / 2 + topY) - fontMetrics.bottom
                canvas.drawText(input, cx, baseLine, textPaint)
            } else {
                canvas.drawLine(cx - (textSize * 0.6f) / 2.0f, bottomY, cx + (textSize * 0.6f) / 2.0f, bottomY, borderPaint)
            }
        }
    }

    /**
     * Keeps the width the parent offers and derives the height from a 10 dp gap and a 0.6 ratio.
     * Example: width 1000, density 2, no padding gives a slot width of (1000 - 60) / 4 = 235, a
     * height of 235 / 0.6 ≈ 391.7, and 391 after toInt.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // 每个框子的横向间距
        val dx = dpToPx(10)
        // 框子的宽度
        val itemWidth = (width - paddingLeft - paddingRight - (codeLength - 1) * dx) / codeLength
        val itemHeight = itemWidth / 0.6f
        setMeasuredDimension(width, (itemHeight + paddingTop + paddingBottom).toInt())
    }

    /**
     * Text longer than codeLength leaves inputText at its last accepted value, so the previous
     * digits stay drawn. Each accepted change schedules a redraw.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        text.toString().let {
            if(it.length <= codeLength) {
                inputText = it
                invalidate() // 重新绘制
            }
        }
    }

    /**
     * 设置不同状态下的边框颜色
     * @param color 边框颜色
     */
    fun setBorderColor(color: Int) {
        // One color goes to both paints, so filled and empty underlines look alike afterwards. The
        // flag records that a custom color is in force.
        customBorderColor = true // 标记使用了自定义颜色
        borderPaint.color = color
        activePaint.color = color
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
