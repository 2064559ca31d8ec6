/*
 * Adds per-item offsets to a RecyclerView grid so that columns are separated by equal gaps, with a
 * full gap at the outer left and right edges, above the first row and below every item.
 */
package com.mirilor.android.cn.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        z2.a.i("outRect", outRect);
        z2.a.i("view", view);
        z2.a.i("parent", parent);
        z2.a.i("state", state);
        // Position is -1 when there is no holder or no adapter.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // Falls back to the layout position when the adapter position is not available, for
            // example during an adapter change.
            position = parent.getChildLayoutPosition(view);
        }
        int col = position % spanCount;
        // With spanCount 3 and spacing 30: column 0 gets left 30, right 10; column 1 left 20,
        // right 20; column 2 left 10, right 30, so each inner gap is 10 + 20 = 30.
        outRect.left = spacing - col * spacing / spanCount;
        outRect.right = (col + 1) * spacing / spanCount;
        // Only the first row gets a top offset; later rows rely on the bottom offset of the row
        // above.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
