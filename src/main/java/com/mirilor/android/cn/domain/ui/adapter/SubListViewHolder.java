/*
 * Keeps a nested row's BookItemBinding together with the MixedItemAdapter that created it, so
 * binding code can reach both from the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookItemBinding;

public final class SubListViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final BookItemBinding binding;

    public SubListViewHolder(MixedItemAdapter adapter, BookItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
