/*
 * Holds an image-and-text TopicImageTextBinding row for a SentenceOptionAdapter, keeping the
 * adapter alongside it so bind and click code can reach adapter state from the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TopicImageTextBinding;

/**
 *
 * 句子选项适配器的图文视图持有者
 *
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final SentenceOptionAdapter adapter;
    public final TopicImageTextBinding binding;
    public static final int viewType = 0;

    public TopicViewHolder(SentenceOptionAdapter adapter, TopicImageTextBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }
}
