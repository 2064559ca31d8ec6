/*
 * Line background span that draws two parallel lines under the text range of each line it covers,
 * using the owning RichTextView's Layout for the starting x and the paint to measure the width.
 * Lines take whatever color the paint already has; its stroke width is changed only while drawing
 * and restored before returning, so later drawing with the same paint is unaffected.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LineBackgroundSpan;

/**
 * 在文字下方绘制双下划线
 */
public final class UnderlineBackgroundSpan implements LineBackgroundSpan {

    public final RichTextView textView;

    public UnderlineBackgroundSpan(RichTextView textView) {
        this.textView = textView;
        this.underlineGap = 4.0f;
        this.underlineWidth = 2.0f;
    }

    public final float underlineGap;

    public final float underlineWidth;

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        z2.a.i("canvas", canvas);
        z2.a.i("paint", paint);
        z2.a.i("text", text);

        // 获取 TextView 的布局
        Layout layout = textView.getLayout();
        // Before the view has been laid out there is no Layout, so nothing is drawn.
        if (layout == null) {
            return;
        }

        // 保存原始画笔颜色
        int originalColor = paint.getColor();

        // 保存原始画笔线宽
        float originalStrokeWidth = paint.getStrokeWidth();

        // 设置线宽
        paint.setStrokeWidth(underlineWidth);

        // 计算绘制下划线的起始X坐标
        float x = layout.getPrimaryHorizontal(start);
        // The lines span only the characters from start to end on this line; left and right are
        // not used.
        float measureTextWidth = paint.measureText(text, start, end);

        // 计算绘制下划线的高度，baseline + 2倍线宽
        float underlineY = (baseline + (paint.getStrokeWidth() * 2));

        // 绘制两条下划线，高度相差 underlineGap
        canvas.drawLine(x, underlineY, x + measureTextWidth, underlineY, paint);
        // With baseline 100 and width 2 the first line is at y 104 and this second one at 108.
        canvas.drawLine(x, underlineY + underlineGap, x + measureTextWidth, underlineY + underlineGap, paint);

        // 恢复原始颜色
        paint.setColor(originalColor);

        // 恢复原始线宽
        paint.setStrokeWidth(originalStrokeWidth);
    }
}
