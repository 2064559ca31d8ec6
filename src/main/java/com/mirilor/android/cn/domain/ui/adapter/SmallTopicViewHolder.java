/*
 * RecyclerView holder that pairs a small-topic row's ShapeAppearanceBinding with its owning
 * SkuListAdapter. The binding root is cast to ConstraintLayout to become the item view, so the
 * layout's root must be a ConstraintLayout.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShapeAppearanceBinding;

public final class SmallTopicViewHolder extends RecyclerView.ViewHolder {
    public final ShapeAppearanceBinding binding;
    public final SkuListAdapter adapter;

    public SmallTopicViewHolder(final SkuListAdapter adapter, final ShapeAppearanceBinding binding) {
        super((ConstraintLayout)binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
