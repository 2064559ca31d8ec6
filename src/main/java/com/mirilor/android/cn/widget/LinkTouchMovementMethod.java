/*
 * Movement method that fires ClickableSpans on touch release and highlights the touched link while
 * it is pressed. On down it finds the link under the finger, selects its range and adds a
 * background span. On up it clicks the link stored at down and removes the highlight, and actions
 * other than move only remove it. Every event is then passed to Touch.onTouchEvent for scrolling.
 */
package com.mirilor.android.cn.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkTouchMovementMethod extends BaseMovementMethod{

    /**
     * Set on every down and read on the next up, so the link clicked is the one under the finger
     * at down, even if the finger moved.
     */
    public ClickableSpan[] mClickLinks;
    public BackgroundColorSpan highlightSpan;
    public final int highlightColor;

    public LinkTouchMovementMethod(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            // The codes are the MotionEvent constants: 0 is down, 1 is up and 2 is move, and
            // anything else, such as cancel, goes to default.
            case 0:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int x2 = x - widget.getTotalPaddingLeft();
                int y2 = y - widget.getTotalPaddingTop();
                // Converts view coordinates to layout coordinates by subtracting total padding and
                // adding scroll. A touch at x 100 with 20 left padding and scrollX 0 gives 80.
                int x3 = x2 + widget.getScrollX();
                int y3 = y2 + widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y3);
                int offset = layout.getOffsetForHorizontal(line, x3);
                // getOffsetForHorizontal snaps to the nearest character. Without the line-right
                // check, a tap in the empty space past a short line would hit a link ending that
                // line.
                Object[] spans = x3 > layout.getLineRight(line) ? new ClickableSpan[0]
                        : buffer.getSpans(offset, offset, ClickableSpan.class);
                this.mClickLinks = (ClickableSpan[]) spans;
                ClickableSpan[] mClickLinks = this.mClickLinks;
                if (mClickLinks.length > 0) {
                    int spanStart = buffer.getSpanStart(
                            this.mClickLinks[0]);
                    ClickableSpan[] mClickLinks3 = this.mClickLinks;
                    Selection.setSelection(buffer, spanStart, buffer.getSpanEnd(
                            mClickLinks3[0]));
                    this.highlightSpan = new BackgroundColorSpan(
                            highlightColor);
                    ClickableSpan[] mClickLinks4 = this.mClickLinks;
                    int spanStart2 = buffer.getSpanStart(mClickLinks4[0]);
                    ClickableSpan[] mClickLinks5 = this.mClickLinks;
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the highlight does not grow when
                    // text is inserted at its edges.
                    buffer.setSpan(this.highlightSpan, spanStart2, buffer.getSpanEnd(
                            mClickLinks5[0]), 33);
                } else {
                    widget.setBackgroundResource(android.R.color.transparent);
                }
                break;
            case 1:
                ClickableSpan[] links = this.mClickLinks;
                if (links.length > 0) {
                    links[0].onClick(widget);
                    BackgroundColorSpan backgroundColorSpan = this.highlightSpan;
                    if (backgroundColorSpan != null) {
                        buffer.removeSpan(backgroundColorSpan);
                    }
                }
                Selection.removeSelection(buffer);
                widget.setBackgroundResource(android.R.color.transparent);
                break;
            case 2:
                break;
            default:
                BackgroundColorSpan backgroundColorSpan2 = this.highlightSpan;
                if (backgroundColorSpan2 != null) {
                    buffer.removeSpan(backgroundColorSpan2);
                }
                widget.setBackgroundResource(android.R.color.transparent);
                break;
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
