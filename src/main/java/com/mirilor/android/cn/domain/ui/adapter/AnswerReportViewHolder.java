/*
 * Pairs a ResultAndBookAdapter with the binding of one answer-report row, so the adapter's mode-0
 * binding can reach its context and items through the holder.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AnswerReportViewHolder extends RecyclerView.ViewHolder {
    public final ResultAndBookAdapter adapter;
    public final androidx.appcompat.widget.f0_2 binding;

    public AnswerReportViewHolder(ResultAndBookAdapter adapter, androidx.appcompat.widget.f0_2 binding) {
        super((TextView) binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}
