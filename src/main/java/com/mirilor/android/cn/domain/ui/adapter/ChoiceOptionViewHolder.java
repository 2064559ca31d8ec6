/*
 * Holds one SortBinding row for a TopicAdapter, keeping the adapter reference so bind and click
 * code can reach adapter state through the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortBinding;

/**
 *
 * 题目适配器的视图持有者
 *
 */
public final class ChoiceOptionViewHolder extends RecyclerView.ViewHolder {
    public final TopicAdapter adapter;
    public final SortBinding binding;
    public static final int viewType = 0;

    public ChoiceOptionViewHolder(TopicAdapter adapter, SortBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
