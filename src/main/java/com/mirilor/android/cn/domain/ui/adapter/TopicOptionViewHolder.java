package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.i1_2;

import app.databinding.TopicOptionBinding;

public final class TopicOptionViewHolder extends i1_2 {
    public final TopicOptionBinding binding;
    public final TopicOptionAdapter adapter;

    public TopicOptionViewHolder(TopicOptionAdapter adapter, TopicOptionBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
