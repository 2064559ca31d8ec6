/*
 * Row holder for FeedbackImageAdapter that keeps the inflated ImageItemBinding and the owning
 * adapter; onBindViewHolder reads both through it.
 */
package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;
    public final FeedbackImageAdapter adapter;
    public final ImageItemBinding binding;

    public ImageItemViewHolder(FeedbackImageAdapter adapter, ImageItemBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
