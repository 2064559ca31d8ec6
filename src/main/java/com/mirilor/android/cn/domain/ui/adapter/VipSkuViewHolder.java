/*
 * Holds a VIP SKU card's ResultBaseBinding and its SkuListAdapter. In viewType 1,
 * SkuListAdapter.onBindViewHolder casts holders to this type and reads both fields.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResultBaseBinding;

public final class VipSkuViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    public final SkuListAdapter adapter;
    public final ResultBaseBinding binding;

    public VipSkuViewHolder(SkuListAdapter adapter, ResultBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }

    static {
        VIEW_TYPE = 0;
    }
}
