package com.mirilor.android.cn.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.i1_2;
import androidx.recyclerview.widget.r0_2;

public final class GridSpacingDecoration extends r0_2 {

    public final int spanCount;

    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void a(Rect outRect, View view, RecyclerView parent, e1_2 state) {
        z2.a.i("outRect", outRect);
        z2.a.i("view", view);
        z2.a.i("parent", parent);
        z2.a.i("state", state);
        i1_2 holder = RecyclerView.K(view);
        // Position falls back to -1 when there is no holder or no adapter.
        int position = (holder != null ? holder.r != null ? holder.r.H(holder) : -1 : -1);
        int col = position % spanCount;
        // Neighbouring insets add up to spacing and the outer edges get the full spacing. With
        // spanCount 3 and spacing 30, left/right is 30/10, 20/20 and 10/30.
        outRect.left = spacing - col * spacing / spanCount;
        outRect.right = (col + 1) * spacing / spanCount;
        // Only the first row gets a top inset and every item gets a bottom one, so each gap
        // between rows is counted once.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
