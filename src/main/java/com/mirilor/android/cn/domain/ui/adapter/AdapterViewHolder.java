package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListPanelBinding;

/**
 * Holder for SkuListAdapter rows. It keeps the adapter and binding it was created with. VIEW_TYPE
 * is always 0.
 */
public final class AdapterViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final SkuListAdapter adapter;
    public final ListPanelBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public AdapterViewHolder(SkuListAdapter listItemAdapter, ListPanelBinding listItemBinding) {
        super(listItemBinding.f);
        this.adapter = listItemAdapter;
        this.binding = listItemBinding;
    }
}
