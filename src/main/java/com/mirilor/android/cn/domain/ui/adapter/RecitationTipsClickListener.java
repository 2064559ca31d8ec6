/*
 * Handles clicks on a recitation row's tips panel and its reset control, with the variant fixed at
 * construction choosing which action runs. Every branch only changes the visibility of views in
 * the holder's RecitationBinding, so one class can serve several buttons of the same row.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.View;

import intrinsics.NullChecks;

import app.databinding.RecitationBinding;

public final class RecitationTipsClickListener implements View.OnClickListener {

    // 0 hides the tips, 1 shows them, anything else resets to the start-recitation layout.
    public final int variant;

    public final RecitationViewHolder holder;

    public RecitationTipsClickListener(RecitationViewHolder holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        RecitationViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", viewHolder);
                View view2 = viewHolder.binding.layoutRecitationTips;
                NullChecks.checkNotNullValue("layoutRecitationTips", view2);
                // 8 is View.GONE, so the tips panel is hidden and takes no layout space.
                view2.setVisibility(8);
                return;
            case 1:
                NullChecks.checkNotNullParameter("this$0", viewHolder);
                View view3 = viewHolder.binding.layoutRecitationTips;
                NullChecks.checkNotNullValue("layoutRecitationTips", view3);
                // 0 is View.VISIBLE, which shows the tips panel again.
                view3.setVisibility(0);
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", viewHolder);
                RecitationBinding binding = viewHolder.binding;
                View view4 = binding.layoutStartRecitation;
                NullChecks.checkNotNullValue("layoutStartRecitation", view4);
                // Shows the start layout and hides layoutHadRecord, returning a row that has a
                // recording to its initial look. Only visibility changes here.
                view4.setVisibility(0);
                View view5 = binding.layoutHadRecord;
                NullChecks.checkNotNullValue("layoutHadRecord", view5);
                view5.setVisibility(8);
                return;
        }
    }
}
