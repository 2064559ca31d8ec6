/*
 * Holds a BenefitBinding for one BookshelfAdapter row, gives RecyclerView a view taken from that
 * binding, and keeps the adapter and binding for later binding code.
 */
package com.mirilor.android.cn.domain.ui.activity;

import app.databinding.BenefitBinding;

public final class ListItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BookshelfAdapter adapter;
    public final BenefitBinding binding;

    public ListItemViewHolder(BookshelfAdapter bookshelfAdapter, BenefitBinding benefitBinding) {
        super(benefitBinding.f);
        this.adapter = bookshelfAdapter;
        this.binding = benefitBinding;
    }
}
