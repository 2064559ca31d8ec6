/*
 * Holds one RichTextBinding row together with its MixedItemAdapter, so code given only the holder
 * can reach the adapter's state.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RichTextBinding;

/**
 * 混合类型适配器的视图持有者
 */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final RichTextBinding binding;

    public ChoiceViewHolder(MixedItemAdapter adapter, RichTextBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
