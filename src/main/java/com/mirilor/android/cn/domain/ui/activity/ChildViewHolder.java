package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookItemBinding2;

/**
 * Holder that keeps a BookItemBinding2 together with its BookshelfAdapter.
 */
public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public final BookItemBinding2 binding;
    public final BookshelfAdapter adapter;

    public ChildViewHolder(BookshelfAdapter adapter, BookItemBinding2 binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
