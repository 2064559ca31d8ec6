/*
 * Holds a CardBaseBinding and its owning adapter so BookshelfAdapter's device branch can bind a
 * row through the holder.
 */
package com.mirilor.android.cn.domain.ui.activity;

import app.databinding.CardBaseBinding;

public final class DeviceItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final BookshelfAdapter adapter;
    public final CardBaseBinding binding;

    public DeviceItemViewHolder(BookshelfAdapter adapter, CardBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
