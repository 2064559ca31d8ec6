package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.i1_2;

import app.databinding.RoundImageItemBinding;

/**
 * Holder that keeps a RoundImageItemBinding together with its FeedbackGroup host.
 */
public final class ItemViewHolder extends i1_2 {
    public static final int NONE = 0;
    public final FeedbackGroup host;
    public final RoundImageItemBinding binding;

    public ItemViewHolder(FeedbackGroup host, RoundImageItemBinding binding) {
        super(binding.f);
        this.host = host;
        this.binding = binding;
    }
}
