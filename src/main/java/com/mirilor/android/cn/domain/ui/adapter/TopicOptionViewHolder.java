/*
 * RecyclerView holder that keeps a topic option row's TopicOptionBinding and its owning
 * TopicOptionAdapter, with the binding's f view as the item view. The adapter's onCreateViewHolder
 * ignores its viewType argument.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TopicOptionBinding;

public final class TopicOptionViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TopicOptionBinding binding;
    public final TopicOptionAdapter adapter;

    public TopicOptionViewHolder(TopicOptionAdapter adapter, TopicOptionBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
