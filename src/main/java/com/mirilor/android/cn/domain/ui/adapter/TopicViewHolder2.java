package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RichTextBaseBinding;

public final class TopicViewHolder2 extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final RichTextBaseBinding binding;
    public final ReadingTopicAdapter adapter;

    public TopicViewHolder2(final ReadingTopicAdapter adapter, final RichTextBaseBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
