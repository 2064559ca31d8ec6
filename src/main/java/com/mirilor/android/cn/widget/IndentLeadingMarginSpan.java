/*
 * Leading-margin span that reserves 80 pixels before the first line of a paragraph and none before
 * later lines; it draws nothing in that margin.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentLeadingMarginSpan implements LeadingMarginSpan {

    public final int indent;

    public IndentLeadingMarginSpan(int indent) {
        this.indent = indent;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return (indent != 0) ? (first ? 80 : 0) : (first ? 80 : 0);
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Neither branch draws on the canvas, so the margin stays empty.
        switch (indent) {
            case 0:
                z2.a.i("c", c);
                z2.a.i("p", p);
                z2.a.i("text", text);
                break;
            default:
                z2.a.i("c", c);
                z2.a.i("p", p);
                z2.a.i("text", text);
                break;
        }
    }
}
