/*
 * Draws one fill-in blank as a rounded box with its text centred inside. The width of the box
 * adapts to its content, and its colours depend on the blank's state. getSize must run before
 * draw: it picks the text for the state, finds a wrap width, and stores the layout and width in
 * fields that draw then reads. draw centres the box on the vertical midpoint of the surrounding
 * text and picks fill and border colours from the state. In CHECKED it also compares the text with
 * the host view's correctAnswers and its blankStates flag.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * @Description: 自定义一个塞入空白字符的中间类处理逻辑
 */
public final class BlankTagSpan extends ReplacementSpan {
    /**
     * Host view that supplies dp conversion, display-text conversion, the context for colour
     * resources, correctAnswers and blankStates.
     */
    public final SortBlankTextView view;
    /**
     * The blank's filled-in text: shown in CHECKED and COMPLETED, and compared with correctAnswers
     * in CHECKED.
     */
    public final String text;
    /**
     * Key into view.blankStates and position in view.correctAnswers.
     */
    public final int index;
    /**
     * Shown only in the ANALYSIS state; null is measured as empty text.
     */
    public final String analysisText;
    /**
     * Fixed for the span's lifetime; it chooses the text in getSize and the colours in draw.
     */
    public final SortBlankTextView.TState state;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int margin;
    public final float radius;
    /**
     * All sizes are converted from dp once, here in the constructor.
     */
    public final int minWidth;
    //最大长度是 220dp
    public final int maxWidth;
    /**
     * Written by getSize and read by draw; draw paints nothing while this is still null.
     */
    public StaticLayout layout;
    /**
     * Wrap width chosen by getSize, between minWidth and maxWidth; the box is this plus both
     * horizontal paddings.
     */
    public int layoutWidth;
    
    public BlankTagSpan(SortBlankTextView view, int index, String analysisText, String text,
                        SortBlankTextView.TState state) {
        this.view = view;
        this.index = index;
        this.analysisText = analysisText;
        this.text = text;
        this.state = state;
        horizontalPadding = SortBlankTextView.dpToPx(view, 8);
        verticalPadding = SortBlankTextView.dpToPx(view, 6);
        margin = SortBlankTextView.dpToPx(view, 2);
        radius = (float) SortBlankTextView.dpToPx(view, 4);
        minWidth = SortBlankTextView.dpToPx(view, 80);
        maxWidth = SortBlankTextView.dpToPx(view, 220);
    }
    
    /**
     * 空白是几种不同的状态，背景色不一样，线条颜色不一样
     */
    @Override public void draw(Canvas canvas, CharSequence text, int start, int end,
                               float x, int top, int y, int bottom, Paint paint) {
        Paint textPaint = new TextPaint(paint);
        textPaint.setStyle(Paint.Style.FILL);
        StaticLayout staticLayout = layout;
        if (staticLayout == null) {
            return;
        }
        int width = this.layoutWidth;
        int height = staticLayout.getHeight();
        Paint paintHeight = paint;
        // ascent is negative, so y plus half of ascent + descent is the glyphs' vertical midpoint
        // above the baseline; the box is centred on it, matching the metrics getSize reports.
        float baselineY =
                y + ((paintHeight.getFontMetrics().ascent + paintHeight.getFontMetrics().descent) / 2);
        // height / 2 is integer division, so an odd layout height drops half a pixel on each side.
        float boxTop = baselineY - ((float) (height / 2)) - (float) verticalPadding;
        float boxLeft = (float) margin + x;
        // 空白的实际区域
        RectF rect =
                new RectF(boxLeft, boxTop, ((float) (width + horizontalPadding * 2)) + boxLeft,
                        baselineY + ((float) (height / 2)) + (float) verticalPadding);
        // Stays true in every state but CHECKED, so only CHECKED can reach the wrong-answer
        // colours.
        boolean isBlankRight = true;
        if (this.state == SortBlankTextView.TState.CHECKED) {
            // getOrNull gives null past the end of the list, so a blank with no stored answer is
            // right only through its blankStates flag.
            Object answer = kotlin.collections.CollectionsKt.getOrNull(this.view.correctAnswers, this.index);
            isBlankRight = Objects.equals(this.text, answer) ||
                    (this.view.blankStates.get(this.index) != null &&
                            (this.view.blankStates.get(this.index).getSecond()));
        }
        int backgroundColor;
        String hex;
        switch (this.state) {
            case INIT:
                // area背景色
                hex = "#F2F2F2";
                backgroundColor = Color.parseColor(hex);
                break;
            case SELECTED:
            case ANALYSIS:
                // -1 as an ARGB int is opaque white.
                backgroundColor = -1;
                break;
            case CHECKED:
                hex = isBlankRight ? "#F1FFF8" : "#FFEFEF";
                backgroundColor = Color.parseColor(hex);
                break;
            case COMPLETED:
                hex = "#E3F3FF";
                backgroundColor = Color.parseColor(hex);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        // bsColor边界颜色
        Number borderColor;
        switch (this.state) {
            case INIT:
                // A null border leaves the INIT box as fill only.
                borderColor = null;
                break;
            case SELECTED:
                borderColor = ContextCompat.getColor(this.view.getContext(), R.color.text_color_bold);
                break;
            case ANALYSIS:
                hex = "#C4C4C4";
                borderColor = Color.parseColor(hex);
                break;
            case CHECKED:
                if (isBlankRight) {
                    borderColor = ContextCompat.getColor(this.view.getContext(), R.color.mainColor);
                } else {
                    hex = "#FF2E2E";
                    borderColor = Color.parseColor(hex);
                }
                break;
            case COMPLETED:
                hex = "#3E98FF";
                borderColor = Color.parseColor(hex);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        // Fill and border are drawn with the passed-in paint, so its colour, style and stroke
        // width are changed here.
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, this.radius, this.radius, paint);
        if (borderColor != null) {
            paint.setColor(borderColor.intValue());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) SortBlankTextView.dpToPx(this.view, 1));
            canvas.drawRoundRect(rect, this.radius, this.radius, paint);
        }
        
        // The translation places the layout inside the paddings; restore undoes it for whatever
        // the canvas draws next.
        canvas.save();
        canvas.translate(boxLeft + (float) this.horizontalPadding, boxTop + (float) this.verticalPadding);
        staticLayout.draw(canvas);
        canvas.restore();
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setStyle(Paint.Style.FILL);
        String type;
        // INIT and SELECTED measure empty text, so their box keeps the width of the first,
        // minimum-width layout.
        switch (this.state) {
            case INIT:
            case SELECTED:
                type = "";
                break;
            case ANALYSIS:
                type = (String) this.analysisText;
                if (type == null) {
                    type = "";
                }
                break;
            case CHECKED:
            case COMPLETED:
                type = (String) this.text;
                if (type == null) {
                    type = "";
                }
                break;
            default:
                type = "";
                break;
        }
        
        CharSequence content =
                this.view.toDisplayText(type);
        int minW = this.minWidth;
        
        // 逐步加宽，直到内容单行放下或达到最大宽度
        Pair<StaticLayout, Integer> result;
        // Worked example at 2 px per dp: it tries 160 px, then 168, 176 and so on until the text
        // fits on one line. If the width would pass 440, it lays out at 440 and accepts a wrapped
        // layout.
        while (true) {
            int maxW = this.maxWidth;
            if (minW > maxW) {
                StaticLayout staticLayout =
                        StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, maxW).setLineSpacing(0.0F, 1.2F).setAlignment(Layout.Alignment.ALIGN_CENTER).setHyphenationFrequency(0).build();
                result = new Pair<>(staticLayout, Integer.valueOf(maxW));
                break;
            }
            StaticLayout staticLayout =
                    StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, minW).setLineSpacing(0.0F, 1.2F).setAlignment(Layout.Alignment.ALIGN_CENTER).setHyphenationFrequency(0).build();
            if (staticLayout.getLineCount() <= 1) {
                result = new Pair<>(staticLayout, Integer.valueOf(minW));
                break;
            }
            minW += SortBlankTextView.dpToPx(this.view, 4);
        }
        
        StaticLayout singleLayout = result.component1();
        int contentWidth = result.component2().intValue();
        
        // This caching is what lets draw work; draw always uses the result of the latest measure.
        this.layout = singleLayout;
        this.layoutWidth = contentWidth;
        int boxW = contentWidth + this.horizontalPadding * 2;
        int boxH =
                singleLayout.getHeight() + this.verticalPadding * 2;
        // fm is null when only the width is wanted. Otherwise the line is made tall enough for the
        // box and centred on the glyph midpoint: ascent -30, descent 8 and boxH 60 give top -11 -
        // 30 = -41 and descent 19.
        if (fm != null) {
            int top =
                    (int) ((paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2 - boxH / 2);
            fm.ascent = top;
            fm.descent = top + boxH;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        
        // At 2 px per dp, a layoutWidth of 160 gives boxW 160 + 32 = 192, and 4 px of margin on
        // each side returns 200.
        return boxW + this.margin * 2;
    }
}
