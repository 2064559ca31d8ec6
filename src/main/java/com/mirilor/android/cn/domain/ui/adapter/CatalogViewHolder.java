/*
 * Holds one BookCatalogAdapter row with the adapter and BookCatalogBaseBinding it was created
 * with; the binding's f view is handed to RecyclerView as the item view, and VIEW_TYPE is fixed at
 * 0.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookCatalogBaseBinding;

public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final BookCatalogAdapter adapter;
    public final BookCatalogBaseBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public CatalogViewHolder(BookCatalogAdapter bookCatalogAdapter, BookCatalogBaseBinding bookCatalogBaseBinding) {
        super(bookCatalogBaseBinding.f);
        this.adapter = bookCatalogAdapter;
        this.binding = bookCatalogBaseBinding;
    }
}
