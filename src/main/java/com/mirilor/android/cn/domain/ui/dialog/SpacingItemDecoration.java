/*
 * Sets only the bottom offset of every list item, in pixels, from a type fixed at construction.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹窗列表的底部间距，类型 0 为 10，其余为 32
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Although the constructor parameter is named verticalSpace, the value selects a type rather
     * than a size: 0 picks 10, and any other value, such as 5, picks 32.
     */
    public final int spacingType;
    public SpacingItemDecoration(int verticalSpace) {this.spacingType = verticalSpace;}
    @Override
    public void getItemOffsets(
        Rect outRect,
        View view,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        switch (spacingType) {
            case 0:
                z2.a.i("outRect", outRect);
                z2.a.i("view", view);
                z2.a.i("parent", parent);
                z2.a.i("state", state);
                // Item offsets are raw pixels rather than dp, so the gap looks smaller on dense
                // screens.
                outRect.bottom = 10;
                break;
            default:
                z2.a.i("outRect", outRect);
                z2.a.i("view", view);
                z2.a.i("parent", parent);
                z2.a.i("state", state);
                outRect.bottom = 32;
                break;
        }
    }
}
