/*
 * Rebuilds the line overlay's anchor points from the match rows that are currently laid out in the
 * two lists, then asks the overlay to redraw. Because it is a Runnable, it can be posted to run
 * after the lists have placed their rows. Items and rows are paired by index, so each items list
 * must be in the same order as its list's adapter.
 */
package com.mirilor.android.cn.widget.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点更新
 */
public final class LinePositionUpdater implements Runnable {
    public final MatchLineOverlayView overlay;
    public final List leftItems;
    public final List rightItems;
    public final RecyclerView leftList;
    public final RecyclerView rightList;

    public LinePositionUpdater(
            MatchLineOverlayView overlay,
            ArrayList leftItems,
            ArrayList rightItems,
            RecyclerView leftList,
            RecyclerView rightList) {
        this.overlay = overlay;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @Override
    public void run() {
        MatchLineOverlayView overlay = this.overlay;
        // Both anchor sets are cleared first, so rows that scrolled away or were removed leave no
        // old anchor behind.
        overlay.leftAnchors.clear();
        overlay.rightAnchors.clear();
        int rightIndex = 0;
        int leftIndex = 0;
        for (Object o : leftItems) {
            MatchItem item = (MatchItem) o;
            // This returns null for any position that has no bound view at the moment, such as an
            // off-screen row. That item gets no anchor, but the counter still advances, so
            // position 3 stays paired with the fourth item.
            RecyclerView.ViewHolder holder = leftList.findViewHolderForAdapterPosition(leftIndex);
            if (holder != null) {
                String answer = item.answer;
                View itemView = holder.itemView;
                overlay.putLeftAnchor(itemView, answer);
            }
            leftIndex++;
        }
        for (Object o : rightItems) {
            MatchItem item = (MatchItem) o;
            RecyclerView.ViewHolder holder = rightList.findViewHolderForAdapterPosition(rightIndex);
            if (holder != null) {
                String answer = item.answer;
                View itemView = holder.itemView;
                overlay.putRightAnchor(itemView, answer);
            }
            rightIndex++;
        }
        // Redraws the overlay so its lines follow the new anchors.
        overlay.invalidate();
    }
}
