/*
 * Holds one SortBinding content row with its TopicSurfaceAdapter. onBindViewHolder reads context,
 * selectedOptions and filledAnswers through this adapter reference.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortBinding;

/**
 *
 * 题目内容适配器的视图持有者
 *
 */
public final class TopicSurfaceViewHolder extends RecyclerView.ViewHolder {
    public final TopicSurfaceAdapter adapter;
    public final SortBinding binding;
    public static final int viewType = 0;

    public TopicSurfaceViewHolder(TopicSurfaceAdapter adapter, SortBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
