package com.mirilor.android.cn.domain.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;
import androidx.recyclerview.widget.k0;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.TopicGroupData;
import com.mirilor.android.cn.widget.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function4;

import app.databinding.ExpandableCardBaseBinding;

public final class PReviewCatalogAdapter extends k0 {
    public final Context context;
    public int selectedPosition;
    public final Function4 onTopicSelected;
    public final ArrayList<TopicGroupData> groups;

    public PReviewCatalogAdapter(Context context, Function4 onTopicSelected) {
        super();
        this.context = context;
        this.onTopicSelected = onTopicSelected;
        this.groups = new ArrayList<>();
    }

    @Override
    public final int a() {
        return this.groups.size();
    }

    @Override
    public final void f(i1_2 viewHolder, int position) {
        TopicSelectionViewHolder holder = (TopicSelectionViewHolder)viewHolder;
        TopicGroupData group = (TopicGroupData)this.groups.get(position);
        TextView textView = null;
        ImageView imageView = null;
        View lineView = null;
        ExpandableCardBaseBinding binding = holder.binding;
        View layoutView = binding.expandableLayout.getHeaderLayout();
        if (layoutView != null) {
            textView = (TextView)layoutView.findViewById(R.id.tv_topic_group_name);
        }
        if (layoutView != null) {
            imageView = (ImageView)layoutView.findViewById(R.id.img_catalog_expand);
        }
        if (layoutView != null) {
            lineView = layoutView.findViewById(R.id.line);
        }
        if (textView != null) {
            textView.setText(group.getTopicGroupName());
            if (group.isFinish() == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.a.b(textView.getContext(), R.mipmap.icon_choice_select), null);
                textView.setCompoundDrawablePadding((int)TypedValue.applyDimension(1, 4.0F, textView.getResources().getDisplayMetrics()));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        Collection topicList = group.getBigTopicList();
        ExpandableLayout expandableLayout = binding.expandableLayout;
        if (topicList != null && !topicList.isEmpty()) {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            layoutView = expandableLayout.getContentLayout();
            PReviewCatalogAdapter owner = holder.adapter;
            if (layoutView != null) {
                RecyclerView recyclerView = (RecyclerView)layoutView.findViewById(R.id.rv_big_topic);
                if (recyclerView != null) {
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    Context context = recyclerView.getContext();
                    PReviewCatalogAdapter$ViewHolder$bind$2$1 callback =  new PReviewCatalogAdapter$ViewHolder$bind$2$1(owner, group);
                    TopicAdapter adapter = new TopicAdapter(context, callback);
                    expandableLayout.post(new androidx.appcompat.app.r_2(adapter, 8, group));
                    recyclerView.setAdapter(adapter);
                }
            }
            expandableLayout.setOnHeaderClickListener(new PReviewCatalogAdapter$ViewHolder$bind$3(position, owner, group));
            if (position == owner.selectedPosition) {
                if (lineView != null) {
                    lineView.setVisibility(View.VISIBLE);
                }
                View contentLayout = expandableLayout.contentLayout;
                if (contentLayout != null) {
                    contentLayout.clearAnimation();
                    contentLayout.setVisibility(0);
                    contentLayout.getLayoutParams().height = -2;
                    contentLayout.requestLayout();
                }

                expandableLayout.expanded = true;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_catalog_check);
                }

                if (textView != null) {
                    textView.setTextColor(androidx.core.content.b_2.a(owner.context, R.color.text_color_bold));
                }

            } else {
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }

                View contentLayoutCollapsed = expandableLayout.contentLayout;
                if (contentLayoutCollapsed != null) {
                    contentLayoutCollapsed.clearAnimation();
                    contentLayoutCollapsed.setVisibility(View.GONE);
                    contentLayoutCollapsed.requestLayout();
                }

                expandableLayout.expanded = false;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_catalog_uncheck);
                }

                if (textView != null) {
                    textView.setTextColor(androidx.core.content.b_2.a(owner.context, R.color.text_color_light));
                }
            }
        } else {
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }

            expandableLayout.collapse();

            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final i1_2 g(RecyclerView parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ExpandableCardBaseBinding expandableCardBaseBinding = (ExpandableCardBaseBinding)androidx.databinding.ViewDataBinding.e(layoutInflater, R.layout.item_preview_catalog,
                parent, false, null);
        return new TopicSelectionViewHolder(this, expandableCardBaseBinding);
    }
}
