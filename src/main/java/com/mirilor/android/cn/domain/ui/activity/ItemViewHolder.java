/*
 * Row holder that pairs a RoundImageItemBinding with its BookshelfAdapter and passes binding.f to
 * RecyclerView as the row view.
 */
package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundImageItemBinding;

/**
 * Holder that keeps a RoundImageItemBinding together with its BookshelfAdapter.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;
    public final BookshelfAdapter adapter;
    public final RoundImageItemBinding binding;

    public ItemViewHolder(BookshelfAdapter adapter, RoundImageItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
