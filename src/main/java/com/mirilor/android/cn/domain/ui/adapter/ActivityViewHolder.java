/*
 * Holds one BookshelfAdapter row: the adapter and the AnswerTagBaseBinding it was built with, both
 * final.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AnswerTagBaseBinding;

public final class ActivityViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter adapter;
    public final AnswerTagBaseBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ActivityViewHolder(com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter topicAdapter, AnswerTagBaseBinding answerTagBaseBinding) {
        // The binding's f view becomes the holder's item view, so RecyclerView lays out and
        // recycles that view.
        super(answerTagBaseBinding.f);
        this.adapter = topicAdapter;
        this.binding = answerTagBaseBinding;
    }
}
