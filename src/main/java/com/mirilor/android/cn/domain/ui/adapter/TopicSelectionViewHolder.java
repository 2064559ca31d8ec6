/*
 * Holds one ExpandableCardBaseBinding row for a PReviewCatalogAdapter together with that adapter,
 * so code handed only the holder can read the adapter's state and the row's views.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableCardBaseBinding;

/**
 * PReviewCatalogAdapter 的视图持有者
 */
public final class TopicSelectionViewHolder extends RecyclerView.ViewHolder {
    public final PReviewCatalogAdapter adapter;
    public final ExpandableCardBaseBinding binding;
    public static final int viewType = 0;

    public TopicSelectionViewHolder(PReviewCatalogAdapter adapter, ExpandableCardBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
