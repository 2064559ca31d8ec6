/*
 * Draws a word with a smaller annotation line centred above it, as a ReplacementSpan. getSize
 * reserves the wider of the two strings plus padding on each side and enlarges the line's font
 * metrics to hold both lines and the offsets; draw then centres each string inside that width.
 * kind, set by the constructor from the view type, chooses the branch: with a RichTextView the
 * base text takes a color looked up by its own string in the view's colorMap, with a
 * SortBlankTextView it keeps the paint's color. The annotation is measured and drawn with a copy
 * of the paint, so its scaled size never reaches the shared paint.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class RubySpan extends ReplacementSpan {
    public final String baseText;
    public final String rubyText;
    public final float padding;
    public final float offset;
    public final float rubyScale;  // 拼音字体缩放比例
    public final AppCompatTextView view;
    /**
     * 0 for a RichTextView, 1 for a SortBlankTextView; only kind 0 reads colorMap, which needs the
     * cast to RichTextView.
     */
    public int kind;

    //文本
    public RubySpan(RichTextView view, String baseText, String rubyText) {
        // Defaults: annotation at 60% of the text size, 8dp side padding and a 2dp vertical
        // offset.
        this(view, baseText, rubyText, 0.6f, RichTextView.dpToPx(view, 8), RichTextView.dpToPx(view, 2));
    }

    //填空术语
    public RubySpan(SortBlankTextView view, String baseText, String rubyText) {
        this(view, baseText, rubyText, 0.6f, SortBlankTextView.dpToPx(view, 8), SortBlankTextView.dpToPx(view, 2));
    }

    public RubySpan(RichTextView view, String baseText, String rubyText, float rubyScale, float padding, float offset) {
        this.kind = 0;
        this.view = view;
        this.baseText = baseText;
        this.rubyText = rubyText;
        this.rubyScale = rubyScale;
        this.padding = padding;
        this.offset = offset;
    }

    public RubySpan(SortBlankTextView view, String baseText, String rubyText, float rubyScale, float padding, float offset) {
        this.kind = 1;
        this.view = view;
        this.baseText = baseText;
        this.rubyText = rubyText;
        this.rubyScale = rubyScale;
        this.padding = padding;
        this.offset = offset;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (kind == 0) {
            //文本
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // 获取主文本颜色（从colorMap或使用默认颜色）
            Integer color = ((RichTextView) view).colorMap.get(baseText);
            // A base text missing from colorMap falls back to a fixed color; the color is set on
            // the shared paint and copied into rubyPaint below, so both lines share it.
            if (color == null) color = Color.parseColor("#303030"); // 默认颜色
            paint.setColor(color);
            float textWidth = paint.measureText(baseText);
            // Copying lets the annotation size change without touching the paint the rest of the
            // line uses.
            Paint rubyPaint = new Paint(paint);
            rubyPaint.setTextSize(originalTextSize * rubyScale);
            float rubyWidth = rubyPaint.measureText(rubyText);
            float totalWidth = Math.max(textWidth, rubyWidth);
            float adjustedTotalWidth = totalWidth + 2 * padding;

            // 绘制拼音（上方）
            float rubyX = x + padding + (adjustedTotalWidth - 2 * padding - rubyWidth) / 2;
            // The annotation's baseline sits offset above the top of the base font (y plus its
            // negative ascent), while the base text is pushed offset below y; the 2 * offset in
            // getSize's height covers both shifts.
            canvas.drawText(rubyText,
                    rubyX,
                    y + paint.getFontMetrics().ascent - offset,
                    rubyPaint);

            float textX = x + padding + (adjustedTotalWidth - 2 * padding - textWidth) / 2;
            canvas.drawText(baseText,
                    textX,
                    y + offset,
                    paint);
        } else {
            //填空术语
            // 保存原始文本大小
            float originalTextSize = paint.getTextSize();

            // This branch leaves the paint color as it arrives, so the term takes the surrounding
            // text color.
            float textWidth = paint.measureText(baseText);
            Paint rubyPaint = new Paint(paint);
            rubyPaint.setTextSize(originalTextSize * rubyScale);
            float rubyWidth = rubyPaint.measureText(rubyText);
            float totalWidth = Math.max(textWidth, rubyWidth);
            float adjustedTotalWidth = totalWidth + 2 * padding;

            // 绘制拼音（上方）
            float rubyX = x + padding + (adjustedTotalWidth - 2 * padding - rubyWidth) / 2;
            canvas.drawText(rubyText,
                    rubyX,
                    y + paint.getFontMetrics().ascent - offset,
                    rubyPaint);

            float textX = x + padding + (adjustedTotalWidth - 2 * padding - textWidth) / 2;
            canvas.drawText(baseText,
                    textX,
                    y + offset,
                    paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        if (kind == 0) {
            //文本
            // 测量主文本宽度
            float textWidth = paint.measureText(baseText);

            // 测量拼音宽度（使用缩放后的画笔）
            Paint rubyPaint = new Paint(paint);
            rubyPaint.setTextSize(paint.getTextSize() * rubyScale);
            float rubyWidth = rubyPaint.measureText(rubyText);

            // 总宽度 = 最大宽度(主文本/拼音) + 左右padding
            float totalWidth = Math.max(textWidth, rubyWidth) + 2 * padding;

            // 设置FontMetrics（关键！）
            if (fm != null) {
                float rubyHeight = -rubyPaint.getFontMetrics().ascent + rubyPaint.getFontMetrics().descent;
                // Base font height plus annotation font height plus both offsets: base ascent -37
                // and descent 10, annotation ascent -22.2 and descent 5.8 (28 tall) and offset 4
                // give 47 + 28 + 8 = 83.
                float totalHeight = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) + rubyHeight + 2 * offset;
                // The base text's descent plus offset is reserved below the baseline and the rest
                // above it: descent becomes 10 and ascent -55.
                fm.descent = (int) Math.ceil(paint.getFontMetrics().descent + offset);
                // The ascent takes the rest of the height; with the numbers above, descent ceil(10
                // + 4) = 14 gives ascent 14 - 83 = -69.
                fm.ascent = fm.descent - (int) totalHeight;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }

            return (int) totalWidth;
        } else {
            //填空术语
            // 测量主文本宽度
            float textWidth = paint.measureText(baseText);

            // 测量拼音宽度（使用缩放后的画笔）
            Paint rubyPaint = new Paint(paint);
            rubyPaint.setTextSize(paint.getTextSize() * rubyScale);
            float rubyWidth = rubyPaint.measureText(rubyText);

            // 总宽度 = 最大宽度(主文本/拼音) + 左右padding
            float totalWidth = Math.max(textWidth, rubyWidth) + 2 * padding;

            // 设置FontMetrics（关键！）
            if (fm != null) {
                float rubyHeight = -rubyPaint.getFontMetrics().ascent + rubyPaint.getFontMetrics().descent;
                float totalHeight = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) + rubyHeight + 2 * offset;
                fm.descent = (int) Math.ceil(paint.getFontMetrics().descent + offset);
                fm.ascent = fm.descent - (int) totalHeight;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }

            return (int) totalWidth;
        }
    }
}
