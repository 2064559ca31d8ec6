/*
 * Holds a CatalogItemBinding row and its CatalogAdapter. CatalogAdapter.onBindViewHolder reads the
 * catalog list through this adapter field rather than its own this.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CatalogItemBinding;

/**
 * 目录适配器的视图持有者
 */
public final class SubCatalogViewHolder extends RecyclerView.ViewHolder {
    public final CatalogAdapter adapter;
    public final CatalogItemBinding binding;
    public static final int viewType = 0;

    public SubCatalogViewHolder(CatalogAdapter adapter, CatalogItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
