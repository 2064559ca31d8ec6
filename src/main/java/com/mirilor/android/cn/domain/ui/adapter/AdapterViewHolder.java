package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.i1_2;

import databinding.ListItemBinding;

/**
 * Holder for ListItemAdapter rows. It keeps the adapter and binding it was created with. VIEW_TYPE
 * is always 0.
 */
public final class AdapterViewHolder extends i1_2 {
    public static final int VIEW_TYPE;
    public final ListItemAdapter adapter;
    public final ListItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public AdapterViewHolder(ListItemAdapter listItemAdapter, ListItemBinding listItemBinding) {
        super(listItemBinding.f);
        this.adapter = listItemAdapter;
        this.binding = listItemBinding;
    }
}
