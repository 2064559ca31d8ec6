package com.mirilor.android.cn.domain.ui.activity;

import androidx.recyclerview.widget.i1_2;

import databinding.BookItemBinding;

/**
 * Holder that keeps a BookItemBinding together with its FeedbackGroup host.
 */
public final class ChildViewHolder extends i1_2 {
    public final BookItemBinding binding;
    public final FeedbackGroup host;

    public ChildViewHolder(FeedbackGroup host, BookItemBinding binding) {
        super(binding.f);
        this.host = host;
        this.binding = binding;
    }
}
