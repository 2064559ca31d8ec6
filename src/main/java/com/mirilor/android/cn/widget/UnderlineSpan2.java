/*
 * Replaces a run of text with an underline of the run's own width, styled by an integer code.
 * getSize reports the plain measured width in every style and leaves the font metrics alone, so
 * the line keeps its height. Style 1 draws the text with two lines beneath it; every other style
 * draws only a single line and not the characters, so the run shows as a blank of the same width.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class UnderlineSpan2 extends ReplacementSpan {
    /**
     * 1 selects the double-underlined text; 0 and any other value draw the bare line.
     */
    public final int style;

    public UnderlineSpan2(int style) {
        this.style = style;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //文本
        if (style == 0) {
            return (int) paint.measureText(text.subSequence(start, end).toString());
        }
        else if (style == 1) {
            //术语 or 术语讲解
            return (int) paint.measureText(text.subSequence(start, end).toString());
        }
        else {
            //填空术语 or 填空术语讲解
            return (int) paint.measureText(text.subSequence(start, end).toString());
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //文本
        if (style == 0) {
            float width = paint.measureText(text.subSequence(start, end).toString());
            int originalColor = paint.getColor();

            // 绘制下划线
            Paint.Style originalStyle = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            // Fixed 5px below the baseline, drawn with the paint's current color and stroke width.
            canvas.drawLine(x, y + 5, x + width, y + 5, paint);

            // 恢复画笔状态
            paint.setStyle(originalStyle);
            paint.setColor(originalColor);
        }
        else if (style == 1) {
            //术语 or 术语讲解
            String line = text.subSequence(start, end).toString();
            // 绘制文本
            canvas.drawText(line, x, y, paint);

            // 绘制双下划线
            float desiredWidth = paint.measureText(line);
            // The first line sits stroke width plus 2px under the baseline and the second 4px
            // lower: with stroke width 1 and y 100 they fall at 103 and 107.
            float lineEndY = y + paint.getStrokeWidth() + 2;
            canvas.drawLine(x, lineEndY, x + desiredWidth, lineEndY, paint);
            lineEndY += 4;
            canvas.drawLine(x, lineEndY, x + desiredWidth, lineEndY, paint);
        }
        else {
            //填空术语 or 填空术语讲解
            float width = paint.measureText(text.subSequence(start, end).toString());
            int originalColor = paint.getColor();

            // 绘制下划线
            Paint.Style originalStyle = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x, y + 5, x + width, y + 5, paint);

            // 恢复画笔状态
            paint.setStyle(originalStyle);
            paint.setColor(originalColor);
        }
    }
}
