/*
 * Adds horizontal gaps between RecyclerView items: inner items get half the spacing on each side,
 * the first item only on its right, the last only on its left.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // -1 when the view has no holder.
        int position = recyclerView.getChildAdapterPosition(view);
        int b = state.getItemCount();
        int i = this.spacing;
        // Example: spacing 10 gives 5 per side, so neighbors sit 10 apart; a lone item matches
        // position 0 first.
        if (position == 0) {
            rect.set(0, 0, i / 2, 0);
        } else if (position == b - 1) {
            rect.set(i / 2, 0, 0, 0);
        } else {
            rect.set(i / 2, 0, i / 2, 0);
        }
    }
}
