/*
 * RecyclerView holder for a catalog row that keeps the row's CatalogBaseBinding and the
 * UserBookCatalogListAdapter that created it. The binding's f view becomes the item view.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CatalogBaseBinding;

public final class CatalogImageViewHolder extends RecyclerView.ViewHolder {
    public final UserBookCatalogListAdapter adapter;
    /**
     * The constructor leaves this null, so any code that reads it must have set it first.
     */
    public ImageView image;
    public final CatalogBaseBinding binding;

    public CatalogImageViewHolder(UserBookCatalogListAdapter adapter, CatalogBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
