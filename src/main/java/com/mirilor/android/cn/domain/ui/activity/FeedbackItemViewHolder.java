package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerPanelBinding;

/**
 * Holder for one feedback row of BookshelfAdapter. The binding's root becomes the item view, and
 * the owning adapter is kept next to the binding.
 */
public final class FeedbackItemViewHolder extends RecyclerView.ViewHolder {
    public final BookshelfAdapter adapter;
    public final RecyclerPanelBinding binding;

    public FeedbackItemViewHolder(BookshelfAdapter bookshelfAdapter, RecyclerPanelBinding recyclerPanelBinding) {
        super(recyclerPanelBinding.root);
        this.adapter = bookshelfAdapter;
        this.binding = recyclerPanelBinding;
    }

}
