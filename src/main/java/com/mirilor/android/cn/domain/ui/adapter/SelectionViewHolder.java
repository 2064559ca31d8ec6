/*
 * Keeps one SentenceBaseBinding row with its SentenceOptionAdapter, so bind and click code can
 * reach the adapter's selection state through the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SentenceBaseBinding;

/**
 *
 * 句子选项适配器的视图持有者
 *
 */
public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final SentenceOptionAdapter adapter;
    public final SentenceBaseBinding binding;

    public SelectionViewHolder(SentenceOptionAdapter adapter, SentenceBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
