/*
 * Pairs a RichTextBaseBinding with its ReadingTopicAdapter in a RecyclerView row holder; both
 * references stay fixed after construction.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RichTextBaseBinding;

public final class ReadingTopicViewHolder extends RecyclerView.ViewHolder {
    /**
     * A static constant of 0, readable without any holder instance as this holder's view type.
     */
    public static final int viewType = 0;
    public final RichTextBaseBinding binding;
    public final ReadingTopicAdapter adapter;

    public ReadingTopicViewHolder(final ReadingTopicAdapter adapter, final RichTextBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
