/*
 * Shows topic groups as expandable cards in a RecyclerView. Each header shows the group name, a
 * tick when the group is finished, and an expand arrow. Each content area holds a nested
 * TopicAdapter list of the group's big topics. Only the row at selectedPosition is drawn expanded;
 * other rows with topics are drawn collapsed, and rows without topics lose their header click
 * handler. Header taps are handed to TopicGroupExpandAction and big-topic taps to
 * BigTopicSelectAction, and both receive the owning adapter and the group.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.TopicGroupData;
import com.mirilor.android.cn.widget.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function4;

import app.databinding.ExpandableCardBaseBinding;

public final class PReviewCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts at 0, so the first group is drawn expanded until this value is changed and the rows
     * are rebound.
     */
    public int selectedPosition;
    public final Function4 onTopicSelected;
    /**
     * Starts empty and is the only source for getItemCount, so callers fill it and then tell
     * RecyclerView about the change.
     */
    public final ArrayList<TopicGroupData> groups;

    public PReviewCatalogAdapter(Context context, Function4 onTopicSelected) {
        super();
        this.context = context;
        this.onTopicSelected = onTopicSelected;
        this.groups = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds TopicSelectionViewHolder.
        TopicSelectionViewHolder holder = (TopicSelectionViewHolder)viewHolder;
        TopicGroupData group = (TopicGroupData)this.groups.get(position);
        TextView textView = null;
        ImageView imageView = null;
        View lineView = null;
        ExpandableCardBaseBinding binding = holder.binding;
        // The three header views are looked up only when the header exists. Each later step skips
        // any view that was not found.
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
            // Only a value of 1 counts as finished. Any other value clears the drawable, so a
            // recycled row does not keep the tick from an earlier group.
            if (group.isFinish() == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(textView.getContext(), R.mipmap.icon_choice_select), null);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this turns 4dp into pixels; at density
                // 2.0 the padding is 8px.
                textView.setCompoundDrawablePadding((int)TypedValue.applyDimension(1, 4.0F, textView.getResources().getDisplayMetrics()));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        Collection topicList = group.getBigTopicList();
        ExpandableLayout expandableLayout = binding.expandableLayout;
        // A null or empty topic list goes to the else branch: no arrow, no header handler, and the
        // content collapsed.
        if (topicList != null && !topicList.isEmpty()) {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            layoutView = expandableLayout.getContentLayout();
            // For holders built by onCreateViewHolder this is this same adapter, so
            // owner.selectedPosition is this adapter's selection.
            PReviewCatalogAdapter owner = holder.adapter;
            if (layoutView != null) {
                RecyclerView recyclerView = (RecyclerView)layoutView.findViewById(R.id.rv_big_topic);
                if (recyclerView != null) {
                    recyclerView.getContext();
                    // Orientation 1 is vertical, and items are not laid out in reverse.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    Context context = recyclerView.getContext();
                    // Each bind builds a fresh nested adapter and callback tied to this group, so
                    // a recycled row never shows the previous group's topics.
                    BigTopicSelectAction callback =  new BigTopicSelectAction(owner, group);
                    TopicAdapter adapter = new TopicAdapter(context, callback);
                    // The items are filled in a runnable posted to the layout, and setAdapter
                    // below runs before it. The nested list therefore stays empty until the post
                    // runs, and the group's list is read at that moment rather than now.
                    expandableLayout.post(() -> {
                        adapter.items.clear();
                        adapter.items.addAll(group.getBigTopicList());
                        adapter.notifyDataSetChanged();
                    });
                    recyclerView.setAdapter(adapter);
                }
            }
            // The listener captures this bind's position, so a row that moves without being
            // rebound reports its old position.
            expandableLayout.setOnHeaderClickListener(new TopicGroupExpandAction(position, owner, group));
            // The expanded state comes only from selectedPosition, not from the layout's earlier
            // state, so every bind resets a recycled row.
            if (position == owner.selectedPosition) {
                if (lineView != null) {
                    lineView.setVisibility(View.VISIBLE);
                }
                View contentLayout = expandableLayout.getContentLayout();
                if (contentLayout != null) {
                    contentLayout.clearAnimation();
                    // 0 is View.VISIBLE and -2 is WRAP_CONTENT. The content is measured at full
                    // height instead of any fixed height left in its params.
                    contentLayout.setVisibility(0);
                    contentLayout.getLayoutParams().height = -2;
                    contentLayout.requestLayout();
                }

                // The flag is set directly instead of calling expand(), so the row opens without
                // an animation but the layout's state still matches what is drawn.
                expandableLayout.expanded = true;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_catalog_check);
                }

                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(owner.context, R.color.text_color_bold));
                }

            } else {
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }

                View contentLayoutCollapsed = expandableLayout.getContentLayout();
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
                    textView.setTextColor(ContextCompat.getColor(owner.context, R.color.text_color_light));
                }
            }
        } else {
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }

            // Removes any header handler left by an earlier bind of this recycled holder before
            // the content is collapsed.
            expandableLayout.onHeaderClick = null;
            expandableLayout.collapse();

            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }

            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_light));
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflates item_preview_catalog through data binding without attaching it to the parent,
        // because RecyclerView attaches the item view itself.
        ExpandableCardBaseBinding expandableCardBaseBinding = (ExpandableCardBaseBinding)androidx.databinding.ViewDataBinding.e(layoutInflater, R.layout.item_preview_catalog,
                parent, false, null);
        return new TopicSelectionViewHolder(this, expandableCardBaseBinding);
    }
}
