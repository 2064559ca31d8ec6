/*
 * Draws a stacked fraction inside a line of text as a ReplacementSpan: the numerator above a
 * horizontal rule and the denominator below it, both at 90% of the line's text size. getSize
 * reserves the width of the wider part plus side room and rewrites the line's font metrics so the
 * taller stack fits, and draw then paints into that space. kind, set by the constructor from the
 * view type, picks one of two branches in each method; the branches compute the same geometry and
 * differ only in which view class supplies dpToPx.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.appcompat.widget.AppCompatTextView;

public final class FractionSpan extends ReplacementSpan {
    public final String numerator;
    public final String denominator;
    public final int gap; // 分数线与上下文本间距（px）
    public final float scale; // 缩放比例
    public final int padding;
    public final AppCompatTextView view;
    /**
     * 0 when built with a RichTextView, 1 with a SortBlankTextView; draw and getSize branch on it
     * so they can cast view back to the matching type for dpToPx.
     */
    public int kind;

    //文本
    public FractionSpan(RichTextView view, String numerator, String denominator) {
        // Delegates with a 2dp gap between the rule and each part.
        this(view, numerator, denominator, RichTextView.dpToPx(view, 2)); // 2dp间距
    }

    //选项填空
    public FractionSpan(SortBlankTextView view, String numerator, String denominator) {
        this(view, numerator, denominator, SortBlankTextView.dpToPx(view, 2)); // 2dp间距
    }

    public FractionSpan(RichTextView view, String numerator, String denominator, int gap) {
        this.kind = 0;
        this.view = view;
        this.numerator = numerator;
        this.denominator = denominator;
        this.gap = gap;
        // Fixed at 0.9, so both parts are measured and drawn at 90% of the paint's current size,
        // e.g. 36px on a 40px line.
        this.scale = 0.9f;
        padding = RichTextView.dpToPx(view, 2);
    }

    public FractionSpan(SortBlankTextView view, String numerator, String denominator, int gap) {
        this.kind = 1;
        this.view = view;
        this.numerator = numerator;
        this.denominator = denominator;
        this.gap = gap;
        this.scale = 0.9f;
        padding = SortBlankTextView.dpToPx(view, 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (kind == 0) {
            //文本
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // 计算分子分母的宽度
            paint.setTextSize(originalTextSize * scale);
            float numeratorWidth = paint.measureText(numerator);
            float denominatorWidth = paint.measureText(denominator);
            float maxWidth = Math.max(numeratorWidth, denominatorWidth);
            // The fraction starts padding pixels right of x; getSize adds this padding plus 8dp to
            // the wider part, so the remaining 8dp stays as space after the fraction.
            float tempX = x + padding;

            // 绘制分子（居中）
            float centerX = tempX + maxWidth / 2;
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Vertical middle of the reduced font, measured from the line baseline y: with y 100,
            // ascent -34 and descent 9 it is 87.5. The numerator's baseline sits gap above it, the
            // denominator's baseline a full ascent plus gap below it, and the rule half a gap
            // below it, so with gap 4 they land at 83.5, 125.5 and 89.5.
            float baseline = (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2 + y;

            canvas.drawText(numerator,
                    centerX - numeratorWidth / 2,
                    (baseline - gap) * 1.0f,
                    paint);

            // 绘制分母（居中）
            canvas.drawText(denominator,
                    centerX - denominatorWidth / 2,
                    (baseline + gap + Math.abs(fontMetrics.ascent)) * 1.0f,
                    paint);

            // 绘制分数线
            paint.setStrokeWidth(RichTextView.dpToPx((RichTextView) view, 1));
            canvas.drawLine(tempX, baseline + gap / 2f, tempX + maxWidth, baseline + gap / 2f, paint);

            // 恢复原始文本大小
            paint.setTextSize(originalTextSize);
        } else {
            //选项填空
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // 计算分子分母的宽度
            paint.setTextSize(originalTextSize * scale);
            float numeratorWidth = paint.measureText(numerator);
            float denominatorWidth = paint.measureText(denominator);
            float maxWidth = Math.max(numeratorWidth, denominatorWidth);
            float tempX = x + padding;

            // 绘制分子（居中）
            float centerX = tempX + maxWidth / 2;
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            float baseline = (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2 + y;

            canvas.drawText(numerator,
                    centerX - numeratorWidth / 2,
                    (baseline - gap) * 1.0f,
                    paint);

            // 绘制分母（居中）
            canvas.drawText(denominator,
                    centerX - denominatorWidth / 2,
                    (baseline + gap + Math.abs(fontMetrics.ascent)) * 1.0f,
                    paint);

            // 绘制分数线
            paint.setStrokeWidth(SortBlankTextView.dpToPx((SortBlankTextView) view, 1));
            canvas.drawLine(tempX, baseline + gap / 2f, tempX + maxWidth, baseline + gap / 2f, paint);

            // 恢复原始文本大小
            paint.setTextSize(originalTextSize);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (kind == 0) {
            //文本
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // 计算宽度（取分子分母较大值）
            paint.setTextSize(originalTextSize * scale);
            float numeratorWidth = paint.measureText(numerator);
            float denominatorWidth = paint.measureText(denominator);
            int totalWidth = (int) Math.max(numeratorWidth, denominatorWidth);

            // 计算高度（包含分数线和间距）
            int textHeight = (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2; // 分数线上下各占1/2
            // Half of the reduced font height above and below the rule, each plus the gap and a
            // 1dp rule: height 43 gives 21, and with gap 4 and a 2px rule the stack is (21 + 4 +
            // 2) * 2 = 54.
            int totalHeight = (textHeight + gap + RichTextView.dpToPx((RichTextView) view, 1)) * 2;

            // 恢复原始文本大小
            paint.setTextSize(originalTextSize);

            // 设置边界
            if (fm != null) {
                // Runs after the size is restored, so the centre comes from the full-size font:
                // ascent -37 and descent 10 give -13 with integer division, and a 54px stack then
                // sets ascent -40 and descent 14. Setting top and bottom to the same values makes
                // the line box exactly this tall.
                int centerY = (int) ((paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent) / 2);
                fm.ascent = centerY - totalHeight / 2;
                fm.descent = centerY + totalHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }

            return totalWidth + RichTextView.dpToPx((RichTextView) view, 8) + padding;
        } else {
            //选项填空
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // 计算宽度（取分子分母较大值）
            paint.setTextSize(originalTextSize * scale);
            float numeratorWidth = paint.measureText(numerator);
            float denominatorWidth = paint.measureText(denominator);
            int totalWidth = (int) Math.max(numeratorWidth, denominatorWidth);

            // 计算高度（包含分数线和间距）
            int textHeight = (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2; // 分数线上下各占1/2
            int totalHeight = (textHeight + gap + SortBlankTextView.dpToPx((SortBlankTextView) view, 1)) * 2;

            // 恢复原始文本大小
            paint.setTextSize(originalTextSize);

            // 设置边界
            if (fm != null) {
                int centerY = (int) ((paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent) / 2);
                fm.ascent = centerY - totalHeight / 2;
                fm.descent = centerY + totalHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }

            return totalWidth + SortBlankTextView.dpToPx((SortBlankTextView) view, 8) + padding;
        }
    }
}
