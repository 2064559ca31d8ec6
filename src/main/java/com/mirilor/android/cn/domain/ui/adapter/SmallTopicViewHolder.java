package com.mirilor.android.cn.domain.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.i1_2;

import app.databinding.ShapeAppearanceBinding;

public final class SmallTopicViewHolder extends i1_2 {
    public final ShapeAppearanceBinding binding;
    public final SkuListAdapter adapter;

    public SmallTopicViewHolder(final SkuListAdapter adapter, final ShapeAppearanceBinding binding) {
        super((ConstraintLayout)binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
