/*
 * Shows catalog entries in a RecyclerView. Each row gets the entry's name, a page label built from
 * its page number, a status icon and a click listener. Callers fill the catalogs list that the
 * adapter owns. onCreateViewHolder inflates a data-bound row and wraps it in a
 * SubCatalogViewHolder. onBindViewHolder then reads the entry at the position through that
 * holder's adapter reference. Whether the status icon shows depends on the entry's own status and
 * on the shared SpeechGlobalState.isReady flag, read fresh on every bind.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CatalogItemBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.Catalog;
import com.mirilor.android.cn.domain.provider.SpeechGlobalState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * 目录适配器
 */
public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onItemClick;
    public final Function1 onLockedItemClick;
    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder, so changes appear
     * only after the adapter is notified.
     */
    public final ArrayList catalogs;

    /**
     * The context is not stored; the two callbacks are kept for use by row click handling.
     */
    public CatalogAdapter(Context context, Function1 onItemClick, Function1 onLockedItemClick) {
        z2.a.i("context", context);
        this.onItemClick = onItemClick;
        this.onLockedItemClick = onLockedItemClick;
        this.catalogs = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.catalogs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCatalogViewHolder catalogViewHolder = (SubCatalogViewHolder) holder;
        CatalogAdapter adapter = catalogViewHolder.adapter;
        Catalog catalog = (Catalog) adapter.catalogs.get(position);
        CatalogItemBinding binding = catalogViewHolder.binding;
        binding.pageNumber.setText(catalog.getName());
        String pageText = "第" + catalog.getPageNumber() + "页";
        binding.subName.setText(pageText);
        // Read at bind time, so a later change of the global flag shows only when rows are bound
        // again.
        boolean isReady = SpeechGlobalState.isReady;
        View statusView = binding.statusIcon;
        z2.a.h("ivStudyBookCatalogStatus", statusView);
        // 0 is View.VISIBLE and 8 is View.GONE: the icon shows only when speech is not ready and
        // the entry's status is false. For example, isReady false with status false shows it;
        // either one true hides it.
        statusView.setVisibility(!isReady && !catalog.getStatus() ? 0 : 8);
        // A new listener is made on every bind so it carries the entry now at this position, not
        // one from a recycled row.
        ClickListener clickListener = new ClickListener(catalog, 4, adapter);
        binding.f.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        z2.a.i("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CatalogItemBinding binding = (CatalogItemBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_study_catalog_sub, parent, false, null);
        z2.a.h("inflate(...)", binding);
        return new SubCatalogViewHolder(this, binding);
    }
}
