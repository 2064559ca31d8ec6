/*
 * Pairs a KidItemBinding assembled by hand with its KidAdapter. The binding's root becomes the
 * item view, and the adapter reference lets binding code read kids and manageMode.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KidItemBinding;

/**
 * 孩子列表的视图持有者
 */
public final class KidViewHolder extends RecyclerView.ViewHolder {
    public final KidAdapter adapter;
    public final KidItemBinding binding;

    public KidViewHolder(KidAdapter adapter, KidItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
