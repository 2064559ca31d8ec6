/*
 * Pairs a MixedItemAdapter with the RichTextItemBinding of one row, so binding code can reach both
 * through this holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RichTextItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final RichTextItemBinding binding;

    public ItemViewHolder(MixedItemAdapter adapter, RichTextItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
