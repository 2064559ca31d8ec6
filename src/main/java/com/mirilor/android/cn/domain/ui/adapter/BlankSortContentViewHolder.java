/*
 * Pairs a SortBinding with its TopicContentAdapter in a RecyclerView row holder; both references
 * stay fixed after construction.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortBinding;

public final class BlankSortContentViewHolder extends RecyclerView.ViewHolder {
    public final SortBinding binding;
    public final TopicContentAdapter adapter;

    public BlankSortContentViewHolder(final TopicContentAdapter adapter, final SortBinding binding) {
        // RecyclerView.ViewHolder rejects a null item view, so binding.f must be non-null.
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
