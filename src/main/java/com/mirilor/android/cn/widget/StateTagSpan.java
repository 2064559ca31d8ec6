/*
 * Draws a placeholder box for an answer slot in a text line, styled by its TState. The box width
 * comes from measureMaxWidth, which takes the widest string in view.correctAnswers and never goes
 * below 300px, so slots measured with the same paint share one width in both getSize and draw.
 * draw picks a style by the state's ordinal, paints fill and border, and for some states centres
 * the tag or label in the box; every branch resets the shared paint's color, style and stroke
 * width. In state 3 it decides correct or wrong from view.correctAnswers and view.answerResults at
 * this slot's index.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;

/**
 * 占位符的绘制
 */
public final class StateTagSpan extends ReplacementSpan {
    public final RichTextView view;
    /**
     * Slot position: the index into view.correctAnswers and the key into view.answerResults in
     * state 3.
     */
    public final int index;
    /**
     * Text shown only in state 4; null draws as empty.
     */
    public final String label;
    /**
     * Text shown in states 2 and 3, and compared with the correct answer in state 3; null is
     * treated as empty.
     */
    public final String tag;
    public final RichTextView.TState state;
    public final float verticalInset;
    public final int horizontalPadding;
    public final int horizontalMargin;
    public final float cornerRadius;

    public StateTagSpan(RichTextView view, int index, String label, String tag, RichTextView.TState state) {
        this.view = view;
        this.index = index;
        this.label = label;
        this.tag = tag;
        this.state = state;
        // The box grows 2dp above the font ascent and below the descent; text sits 8dp in from
        // each box edge, with 4dp of margin outside it on both sides.
        this.verticalInset = RichTextView.dpToPx(view, 2);
        this.horizontalPadding = RichTextView.dpToPx(view, 8);
        this.horizontalMargin = RichTextView.dpToPx(view, 4);
        this.cornerRadius = RichTextView.dpToPx(view, 4);
    }

    /**
     * Only the width is reported and fm is left alone, so the box keeps the line height the text
     * already has: with maxWidth 300, padding 16 and margin 8 the span takes 300 + 32 + 16 = 348
     * pixels.
     */
    @Override
    public int getSize(@NonNull Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       Paint.FontMetricsInt fm) {
        // 统一计算宽度
        return (int) (measureMaxWidth(paint) + horizontalPadding * 2 + horizontalMargin * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {
        float maxWidth = measureMaxWidth(paint);
        // Left edge after the left margin, right edge maxWidth plus both paddings later, leaving
        // getSize's right margin empty; vertically it wraps the font ascent and descent around
        // baseline y.
        RectF bounds = new RectF(
                x + horizontalMargin,
                y + paint.getFontMetrics().ascent - verticalInset,
                x + horizontalMargin + maxWidth + horizontalPadding * 2,
                y + paint.getFontMetrics().descent + verticalInset
        );

        // The paint is shared with the whole line, so these values are put back in every case
        // below.
        int originalColor = paint.getColor();
        Paint.Style originalStyle = paint.getStyle();
        float originalStrokeWidth = paint.getStrokeWidth();

        // 按 TState 的声明顺序（ordinal）分支
        switch (state.ordinal()) {
            // Case numbers follow TState's declaration order, so reordering its constants changes
            // which style each state gets. State 0 draws only a fill, with no border or text.
            case 0:
                paint.setColor(Color.parseColor("#F2F2F2"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
            case 1:
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(ContextCompat.getColor(view.getContext(), R.color.text_color_bold));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(RichTextView.dpToPx(view, 1));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
            // Filled, outlined box with the tag centred in the content area: with maxWidth 300 and
            // a 120px tag, the text starts 90px past the left padding.
            case 2:
                paint.setColor(Color.parseColor("#E3F3FF"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(Color.parseColor("#3E98FF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(RichTextView.dpToPx(view, 1));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                float contentX1 = x + horizontalMargin + horizontalPadding;
                float textWidth1 = paint.measureText(tag != null ? tag : "");
                float textX1 = contentX1 + (maxWidth - textWidth1) / 2;
                paint.setColor(Color.parseColor("#3E98FF"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(tag != null ? tag : "", textX1, y, paint);
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
            case 3: {
                // 与正确答案比对，决定绿色或红色样式
                String answer = tag != null ? tag : "";
                // getOrNull yields null when index is past the end of correctAnswers, which then
                // compares as the empty string.
                String correctAnswer = (String) kotlin.collections.CollectionsKt.getOrNull(view.correctAnswers, index);
                boolean correct;
                // A tag equal to the correct answer always counts as correct; otherwise the stored
                // Pair's second value decides, and a missing Pair counts as wrong.
                if (!answer.equals(correctAnswer == null ? "" : correctAnswer)) {
                    Pair pair = (Pair) view.answerResults.get(index);
                    correct = pair != null && (Boolean) pair.getSecond();
                } else {
                    correct = true;
                }
                // Fill, border and text all follow the result, with the border color reused for
                // the answer text.
                int fillColor = Color.parseColor(correct ? "#F1FFF8" : "#FFEFEF");
                int borderColor;
                if (correct) {
                    borderColor = ContextCompat.getColor(view.getContext(), R.color.mainColor);
                } else {
                    borderColor = Color.parseColor("#FF2E2E");
                }
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(borderColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(RichTextView.dpToPx(view, 1));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                float textX3 = (maxWidth - paint.measureText(answer)) / 2 + (x + horizontalMargin + horizontalPadding);
                paint.setColor(borderColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(answer, textX3, y, paint);
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
            }
            // State 4 shows the label instead of the tag, in the bold text color, inside an
            // outlined white box.
            case 4:
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(Color.parseColor("#C4C4C4"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(RichTextView.dpToPx(view, 1));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                String displayText = label != null ? label : "";
                float textWidth2 = paint.measureText(displayText);
                float textX2 = (x + horizontalMargin + horizontalPadding) + (maxWidth - textWidth2) / 2;
                paint.setColor(ContextCompat.getColor(view.getContext(), R.color.text_color_bold));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(displayText, textX2, y, paint);
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
            // Any other ordinal draws nothing and only restores the paint.
            default:
                paint.setColor(originalColor);
                paint.setStyle(originalStyle);
                paint.setStrokeWidth(originalStrokeWidth);
                break;
        }
    }

    /**
     * Measured with the paint passed in, so the width follows the current text size; an empty
     * correctAnswers yields the 300px floor.
     */
    public float measureMaxWidth(Paint paint) {
        float minWidth = 300f;
        if (view.correctAnswers.isEmpty()) {
            return minWidth;
        } else {
            Iterator<String> iterator = view.correctAnswers.iterator();
            if (!iterator.hasNext()) throw new NoSuchElementException();
            float maxWidth = paint.measureText(iterator.next());
            while (iterator.hasNext()) {
                maxWidth = Math.max(maxWidth, paint.measureText(iterator.next()));
            }
            return Math.max(minWidth, maxWidth);
        }
    }
}
