/*
 * Row holder for the bookshelf list that keeps the row's data binding and the adapter that created
 * it. It passes binding.f to RecyclerView as the item view.
 */
package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookshelfItemBinding;

/**
 * Holder that keeps a BookshelfItemBinding together with its BookshelfAdapter.
 */
public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public final BookshelfItemBinding binding;
    public final BookshelfAdapter adapter;

    public ChildViewHolder(BookshelfAdapter adapter, BookshelfItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
