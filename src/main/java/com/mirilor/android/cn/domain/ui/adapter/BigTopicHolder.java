/*
 * Holds one big-topic row for TopicAdapter, which creates it in mode 0, fills its BigTopicBinding
 * fields and wires a click on the binding's f view.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BigTopicBinding;

public final class BigTopicHolder extends RecyclerView.ViewHolder {
    public final TopicAdapter adapter;
    public final BigTopicBinding binding;

    public BigTopicHolder(TopicAdapter topicAdapter, BigTopicBinding bigTopicBinding) {
        super(bigTopicBinding.f);
        this.adapter = topicAdapter;
        this.binding = bigTopicBinding;
    }
}
