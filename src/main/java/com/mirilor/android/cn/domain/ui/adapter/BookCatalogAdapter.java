/*
 * Binds a list of DigitalBookCatalog entries, kept in catalogs, into rows inflated from
 * item_study_book_catalog. A catalog with child entries shows its name above a nested vertical
 * list, which a CatalogAdapter drives. A catalog with no children is drawn as a single leaf row
 * with its name, a page label, a status icon and a click handler. Callers fill catalogs and notify
 * the adapter themselves. The bind step passes this adapter to SubCatalogOpenAction,
 * SubCatalogLockedAction and ClickListener.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.Catalog;
import com.mirilor.android.cn.domain.model.DigitalBookCatalog;
import com.mirilor.android.cn.domain.provider.SpeechGlobalState;

import app.databinding.BookCatalogBaseBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 书籍目录适配器
 */
public final class BookCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on every bind, so it always refers to the nested adapter built for the row bound
     * most recently.
     */
    public CatalogAdapter subAdapter;

    public final Context context;

    public final Function2 onSubItemClick;

    public final Function1 onItemClick;
    /**
     * Raw list whose elements onBindViewHolder casts to DigitalBookCatalog, so an element of any
     * other type fails with ClassCastException when its row is bound.
     */
    public final ArrayList catalogs = new ArrayList();

    public BookCatalogAdapter(Context context, Function2 onSubItemClick, Function1 onItemClick) {
        this.context = context;
        this.onSubItemClick = onSubItemClick;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogViewHolder catalogHolder = (CatalogViewHolder) holder;
        // A fresh CatalogAdapter is built on each bind, wired to two action objects that each hold
        // this outer adapter.
        SubCatalogOpenAction onSubClick = new SubCatalogOpenAction(this);
        SubCatalogLockedAction onSubAction = new SubCatalogLockedAction(this);
        Context context = this.context;
        this.subAdapter = new CatalogAdapter(context, onSubClick, onSubAction);
        // Holders come from onCreateViewHolder, which passes this adapter, so this is the same
        // instance whose catalogs and subAdapter are read below.
        BookCatalogAdapter adapter = catalogHolder.adapter;
        DigitalBookCatalog catalog = (DigitalBookCatalog) adapter.catalogs.get(position);
        Collection catalogList = catalog.getCatalogList();
        int visible = 0;
        BookCatalogBaseBinding binding = catalogHolder.binding;
        View hiddenView;
        // A non-null, non-empty child list selects the nested layout; a null or empty child list
        // selects the leaf layout.
        if (catalogList != null && !catalogList.isEmpty()) {
            RecyclerView subList = binding.rvStudyBookCatalogSub;
            subList.getContext();
            // Orientation 1 is vertical and false means not reversed.
            subList.setLayoutManager(new LinearLayoutManager(subList.getContext(), 1, false));
            subList.setAdapter(adapter.subAdapter);
            CatalogAdapter sub = adapter.subAdapter;
            List<Catalog> subCatalogs = catalog.getCatalogList();
            ArrayList subItems = sub.catalogs;
            // Clearing before addAll replaces the nested rows instead of appending to whatever a
            // recycled row held.
            subItems.clear();
            subItems.addAll(subCatalogs);
            sub.notifyDataSetChanged();
            String name = catalog.getName();
            TextView catalogName = binding.tvBookCatalogName;
            catalogName.setText(name);
            View subListView = binding.rvStudyBookCatalogSub;
            subListView.setVisibility(View.VISIBLE);
            catalogName.setVisibility(View.VISIBLE);
            // In the nested layout the leaf block is the view hidden at the end of the method.
            hiddenView = binding.layoutCatalogSub;
        } else {
            View subListView = binding.rvStudyBookCatalogSub;
            subListView.setVisibility(View.GONE);
            View catalogName = binding.tvBookCatalogName;
            catalogName.setVisibility(View.GONE);
            View catalogSub = binding.layoutCatalogSub;
            catalogSub.setVisibility(View.VISIBLE);
            binding.tvCatalogSubName.setText(catalog.getName());
            // For example, page number 12 gives the label "第12页".
            String pageText = "第" + catalog.getPageNumber() + "页";
            binding.tvPageNumber.setText(pageText);
            catalogSub.setOnClickListener(new ClickListener(catalog, 1, adapter));
            // When SpeechGlobalState.isReady is false, the icon shows only for a catalog whose
            // getStatus() is false, and the method returns early. When isReady is true, control
            // falls through and the icon is hidden.
            boolean ready = SpeechGlobalState.isReady;
            hiddenView = binding.ivStudyBookCatalogStatus;
            if (!ready) {
                hiddenView.setVisibility(catalog.getStatus() ? View.GONE : visible);
                return;
            }
        }
        // Two paths reach this line: the nested layout, which hides layoutCatalogSub, and the leaf
        // layout with isReady true, which hides the status icon.
        hiddenView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BookCatalogBaseBinding binding = (BookCatalogBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                R.layout.item_study_book_catalog, parent, false, null);
        return new CatalogViewHolder(this, binding);
    }
}
