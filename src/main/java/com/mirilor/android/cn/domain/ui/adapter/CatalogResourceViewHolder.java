/*
 * Holds a resource row's binding together with its owning CatalogResourceAdapter, so binding code
 * can reach that adapter's list and purchased flag from the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceItemBinding;

/**
 * 目录资源条目的 ViewHolder
 */
public final class CatalogResourceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    public final CatalogResourceAdapter adapter;

    public final ResourceItemBinding binding;

    public CatalogResourceViewHolder(CatalogResourceAdapter adapter, ResourceItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
    static {
        VIEW_TYPE = 0;
    }
}
