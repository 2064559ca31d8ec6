/*
 * Holds a GoodsItemBaseBinding for one BookshelfAdapter row, takes its item view from that
 * binding, and keeps both the owning adapter and the binding for later binding code.
 */
package com.mirilor.android.cn.domain.ui.activity;

import app.databinding.GoodsItemBaseBinding;

public final class ListItemViewHolderAlt extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BookshelfAdapter adapter;
    public final GoodsItemBaseBinding binding;

    public ListItemViewHolderAlt(BookshelfAdapter bookshelfAdapter, GoodsItemBaseBinding goodsItemBaseBinding) {
        super(goodsItemBaseBinding.f);
        this.adapter = bookshelfAdapter;
        this.binding = goodsItemBaseBinding;
    }
}
