/*
 * Shows ResourceInfo entries from resources as rows inflated from item_catalog_resource. Each row
 * has a name, a lock image, a progress text, and an icon and background picked by resource type.
 * The caller sets the purchased flag, and together with each resource's free flag it decides
 * whether a row shows the lock or the progress text. Each row's click goes to a ClickListener
 * built from this adapter, the mode 2 and the resource.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.ResourceInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.databinding.ResourceItemBinding;

/**
 * 目录资源列表适配器
 */
public final class CatalogResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only at bind time, so rows already on screen show a new value only after the adapter is
     * notified.
     */
    public boolean purchased;

    public final Function1 onItemClick;
    /**
     * Elements are cast to ResourceInfo at bind time, so only ResourceInfo objects belong here.
     */
    public final ArrayList resources = new ArrayList();

    public CatalogResourceAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogResourceViewHolder resourceHolder = (CatalogResourceViewHolder) holder;
        CatalogResourceAdapter adapter = resourceHolder.adapter;
        ResourceInfo resourceInfo = (ResourceInfo) adapter.resources.get(position);
        ResourceItemBinding binding = resourceHolder.binding;
        binding.resourceNameText.setText(resourceInfo.getResourceName());
        TextView progressText = binding.userProgressText;
        boolean isEmpty = resourceInfo.getReviewsCount() == 0;
        progressText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        View statusImage = binding.bookStatusImage;
        // The lock shows only for a paid resource while purchased is false. The next line gives
        // the progress text the opposite visibility, so exactly one of the two is visible.
        statusImage.setVisibility(!resourceInfo.isFree() && !adapter.purchased ? View.VISIBLE : View.GONE);
        progressText.setVisibility(!resourceInfo.isFree() && !adapter.purchased ? View.GONE : View.VISIBLE);
        ClickListener clickListener = new ClickListener(adapter, 2, resourceInfo);
        View rootView = binding.f;
        rootView.setOnClickListener(clickListener);
        // Types 1 and 4 share the prepare look and type 2 gets the study look; every other value
        // falls to the revise look.
        switch (resourceInfo.getResourceType()) {
            case 1:
            case 4:
                binding.rootLayout.setBackgroundResource(R.drawable.bg_catalog_prepare);
                StringBuilder progress = new StringBuilder();
                // For example, 3 answered out of 5 big topics gives "3/5".
                progressText.setText(progress.append(resourceInfo.getAnsweredCount())
                        .append('/')
                        .append(resourceInfo.getBigTopicCount())
                        .toString());
                binding.resourceIconImage.setImageResource(R.mipmap.img_control_prepare);
                break;
            case 2:
                binding.rootLayout.setBackgroundResource(R.drawable.bg_catalog_study);
                // For example, 2 read out of 7 reviews gives "2/7".
                progressText.setText(resourceInfo.getReadCount() + "/" + resourceInfo.getReviewsCount());
                binding.resourceIconImage.setImageResource(R.mipmap.img_control_study);
                break;
            default:
                binding.rootLayout.setBackgroundResource(R.drawable.bg_catalog_revise);
                // Cleared so that a recycled row does not keep the progress text of an earlier
                // resource.
                progressText.setText("");
                binding.resourceIconImage.setImageResource(R.mipmap.img_control_revise);
        }
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ResourceItemBinding binding = (ResourceItemBinding) androidx.databinding.ViewDataBinding.e(inflater,
                R.layout.item_catalog_resource, parent, false, null);
        return new CatalogResourceViewHolder(this, binding);
    }
}
