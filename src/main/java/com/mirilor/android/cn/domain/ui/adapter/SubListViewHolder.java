package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.i1_2;

import app.databinding.BookItemBinding;

/**
 * Holds its owning MixedItemAdapter and the row binding.
 */
public final class SubListViewHolder extends i1_2 {
    public final MixedItemAdapter adapter;
    public final BookItemBinding binding;

    public SubListViewHolder(MixedItemAdapter adapter, BookItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
