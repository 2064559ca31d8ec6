/*
 * Feeds the feedback screen's image grid from the activity's imagePaths list, which this adapter
 * reads but does not own. A blank path is drawn as the add tile, and any other path as a
 * Glide-loaded picture with a remove button. Each bind attaches a picker listener to the add view
 * and an ActionClickListener with action 0 to the remove view. That listener removes the path at
 * the bound position and calls notifyDataSetChanged on this adapter.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.ImageItemBinding;

import com.mirilor.android.cn.R;

import intrinsics.NullChecks;

/**
 * 图片适配器类，用于管理和显示图片列表
 *
 * @param activity 反馈页面视图实例，用于访问视图组件和方法
 */
public final class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FeedbackActivity activity;

    @Override
    public final int getItemCount() {
        // Counts every path, including the blank entry that shows the add tile.
        return activity.imagePaths.size();
    }

    public FeedbackImageAdapter(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
        FeedbackImageAdapter adapter = itemHolder.adapter;
        String imagePath = adapter.activity.imagePaths.get(position);
//      判断是否为空
        boolean isNotEmpty = !kotlin.text.StringsKt.isBlank(imagePath);
        FeedbackActivity activity = adapter.activity;
        ImageItemBinding binding = itemHolder.binding;
        // isBlank treats whitespace-only paths like empty ones, so they also show the add tile.
        // Visibility 0 is VISIBLE and 8 is GONE, so the hidden views take no space.
        if (isNotEmpty) {
            View coverImage = binding.fbImg;
            NullChecks.checkNotNullExpressionValue("fbImg", coverImage);
            coverImage.setVisibility(0);
            View imgRemove = binding.imgRemove;
            NullChecks.checkNotNullExpressionValue("imgRemove", imgRemove);
            imgRemove.setVisibility(0);
            View addButton = binding.fbAdd;
            NullChecks.checkNotNullExpressionValue("fbAdd", addButton);
            addButton.setVisibility(8);
//          使用Glide加载图片到fbImg
            Glide.with(activity).load(imagePath).into(binding.fbImg);
        } else {
            View leftImage = binding.fbImg;
            NullChecks.checkNotNullExpressionValue("fbImg", leftImage);
            leftImage.setVisibility(8);
            View rightImage = binding.imgRemove;
            NullChecks.checkNotNullExpressionValue("imgRemove", rightImage);
            rightImage.setVisibility(8);
            View avatarImage = binding.fbAdd;
            NullChecks.checkNotNullExpressionValue("fbAdd", avatarImage);
            avatarImage.setVisibility(0);
        }
        // Both listeners are set on every bind, even on hidden views, replacing the ones left from
        // the row's previous position.
        binding.fbAdd.setOnClickListener(new ImagePickerClickListener(activity, 1));
        // Captures the position at bind time; the remove listener keeps this index until the row
        // is bound again.
        ActionClickListener listener1 = new ActionClickListener(activity, position, adapter, 0);
        binding.imgRemove.setOnClickListener(listener1);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter("parent", parent);
        LayoutInflater inflater
 = LayoutInflater.from(parent.getContext());
        DataBinderMapperImpl dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates item_image_view without attaching it to parent; RecyclerView attaches the row
        // itself.
        ImageItemBinding binding = (ImageItemBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_image_view, parent, false, null);
        NullChecks.checkNotNullExpressionValue("inflate(...)", binding);
        return new ImageItemViewHolder(this, binding);
    }

}
