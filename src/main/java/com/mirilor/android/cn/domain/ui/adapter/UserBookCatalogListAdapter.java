/*
 * Shows DigitalBookCatalog entries as expandable rows. The header holds a title, a subtitle and an
 * arrow, and the content is a horizontal list of the catalog's resources. Rows with resources get
 * a new CatalogResourceAdapter and a CatalogExpandAction header listener on each bind, and are
 * drawn expanded only when their position equals selectedIndex. Rows without resources are
 * collapsed, plain and have no header listener. The catalogs list is created empty here and is the
 * only source for getItemCount and binding.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.DigitalBookCatalog;
import com.mirilor.android.cn.domain.model.ResourceInfo;
import com.mirilor.android.cn.widget.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import intrinsics.NullChecks;

import app.databinding.CatalogBaseBinding;

public final class UserBookCatalogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public long expandedId;

    /**
     * Copied into each bound row's CatalogResourceAdapter as its purchased flag. Changing it only
     * affects rows that are bound again.
     */
    public boolean checkable;

    public final Context context;

    public final Function4<? super Long, ? super DigitalBookCatalog, ? super Integer, ? super Boolean, Unit> onCatalogClick;

    public final ArrayList<DigitalBookCatalog> catalogs;

    /**
     * -1 means no row is expanded. It is compared with the bind position, so changing it needs a
     * notify before rows restyle.
     */
    public int selectedIndex;

    public UserBookCatalogListAdapter(Context context, Function4<? super Long, ? super DigitalBookCatalog, ? super Integer, ? super Boolean, Unit> function4) {
        this.context = context;
        this.onCatalogClick = function4;
        this.catalogs = new ArrayList<>();
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.catalogs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CatalogImageViewHolder catalogImageViewHolder = (CatalogImageViewHolder) holder;
        DigitalBookCatalog digitalBookCatalog = (DigitalBookCatalog) this.catalogs.get(i);
        NullChecks.checkNotNullParameter("catalog", digitalBookCatalog);
        CatalogBaseBinding catalogBaseBinding = catalogImageViewHolder.binding;
        ExpandableLayout expandableLayout = catalogBaseBinding.expandableLayout;
        View headerLayout = expandableLayout.getHeaderLayout();
        // The header may be missing, so every text and image update below is guarded against null.
        TextView textView = headerLayout != null ? (TextView) headerLayout.findViewById(R.id.tv_catalog_name) : null;
        TextView textView2 = headerLayout != null ? (TextView) headerLayout.findViewById(R.id.tv_catalog_sub_name) : null;
        String parentName = digitalBookCatalog.getParentName();
        // With parent "Unit 1" and name "Lesson 2", the title shows "Unit 1" and the subtitle
        // "Lesson 2". With a null or empty parent, the title shows the name and the subtitle is
        // cleared, so a recycled row keeps no old text.
        if (parentName == null || parentName.length() == 0) {
            if (textView != null) {
                textView.setText(digitalBookCatalog.getName());
            }
            if (textView2 != null) {
                textView2.setText("");
            }
        } else {
            if (textView != null) {
                textView.setText(digitalBookCatalog.getParentName());
            }
            if (textView2 != null) {
                textView2.setText(digitalBookCatalog.getName());
            }
        }
        // Stored on the holder so the branches below can reach it; it is null when there is no
        // header.
        catalogImageViewHolder.image = headerLayout != null ? (ImageView) headerLayout.findViewById(R.id.img_catalog_expand) : null;
        Collection resourceInfo = digitalBookCatalog.getResourceInfo();
        // Rows without resources are collapsed and lose the expand arrow. Their header click
        // listener is cleared and they are drawn unselected.
        if (resourceInfo == null || resourceInfo.isEmpty()) {
            expandableLayout.collapse();
            expandableLayout.onHeaderClick = null;
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            catalogBaseBinding.roundLayout.setBackgroundColor(-1);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(catalogImageViewHolder.adapter.context, R.color.text_color_light));
            }
            Log.e("UserBookCatalogListAdapter", "hide==");
            ImageView imageView = catalogImageViewHolder.image;
            if (imageView != null) {
                imageView.setVisibility(8);
                // Returning early means no resource adapter or header listener is set for this
                // row. The listener field was cleared just above, so a recycled row cannot expand.
                return;
            }
            return;
        }
        ImageView imageView2 = catalogImageViewHolder.image;
        if (imageView2 != null) {
            imageView2.setVisibility(0);
        }
        ResourceSelectAction onResourceClick = new ResourceSelectAction(catalogImageViewHolder.adapter, digitalBookCatalog);
        // A fresh adapter is made on every bind. Its click action carries this adapter and the
        // current catalog.
        CatalogResourceAdapter catalogResourceAdapter = new CatalogResourceAdapter(onResourceClick);
        View contentLayout = expandableLayout.getContentLayout();
        if (contentLayout != null) {
            RecyclerView recyclerView = (RecyclerView) contentLayout.findViewById(R.id.rv_book_study);
            if (recyclerView != null) {
                recyclerView.getContext();
                // Orientation 0 is horizontal, with no reverse layout.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                recyclerView.setAdapter(catalogResourceAdapter);
                boolean purchased = catalogImageViewHolder.adapter.checkable;
                List<ResourceInfo> resourceInfo2 = digitalBookCatalog.getResourceInfo();
                NullChecks.checkNotNullParameter("resource", resourceInfo2);
                catalogResourceAdapter.purchased = purchased;
                ArrayList resources = catalogResourceAdapter.resources;
                // Clearing before adding replaces the contents, so rebinding never duplicates
                // resources. The notify then redraws the inner list.
                resources.clear();
                resources.addAll(resourceInfo2);
                catalogResourceAdapter.notifyDataSetChanged();
            }
        }
        // The listener captures the bind position, so it refers to that index until the row is
        // bound again.
        expandableLayout.setOnHeaderClickListener(new CatalogExpandAction(catalogImageViewHolder.adapter, i, digitalBookCatalog));
        int colorRes;
        if (i == catalogImageViewHolder.adapter.selectedIndex) {
            View contentView = expandableLayout.getContentLayout();
            if (contentView != null) {
                contentView.clearAnimation();
                contentView.setVisibility(0);
                // -2 is WRAP_CONTENT. clearAnimation stops any running expand or collapse before
                // the final state is forced, and the expanded field is set directly so no
                // animation runs.
                contentView.getLayoutParams().height = -2;
                contentView.requestLayout();
            }
            expandableLayout.expanded = true;
            ImageView imageView3 = catalogImageViewHolder.image;
            if (imageView3 != null) {
                imageView3.setImageResource(R.mipmap.icon_catalog_check);
            }
            catalogBaseBinding.roundLayout.setBackgroundResource(R.mipmap.img_catalog_head);
            if (textView == null) {
                // Without a title view the row returns before the color step, leaving the text
                // color as it was.
                return;
            }
            colorRes = R.color.text_color_bold;
        } else {
            View contentView = expandableLayout.getContentLayout();
            if (contentView != null) {
                contentView.clearAnimation();
                contentView.setVisibility(8);
                contentView.requestLayout();
            }
            expandableLayout.expanded = false;
            ImageView imageView4 = catalogImageViewHolder.image;
            if (imageView4 != null) {
                imageView4.setImageResource(R.mipmap.icon_catalog_uncheck);
            }
            catalogBaseBinding.roundLayout.setBackgroundColor(-1);
            if (textView == null) {
                return;
            }
            colorRes = R.color.text_color_light;
        }
        // Both branches end here with their chosen color: bold for the selected row, light for the
        // others.
        textView.setTextColor(ContextCompat.getColor(catalogImageViewHolder.adapter.context, colorRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        NullChecks.checkNotNullParameter("parent", recyclerView);
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Static reads that make sure both classes are initialized before inflating.
        int init = CatalogBaseBinding.INIT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with attachToRoot false from item_book_user_catalog; the row is then wrapped in
        // a CatalogImageViewHolder.
        CatalogBaseBinding binding = (CatalogBaseBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_book_user_catalog, recyclerView, false, null);
        NullChecks.checkNotNullValue("inflate(...)", binding);
        return new CatalogImageViewHolder(this, binding);
    }
}
