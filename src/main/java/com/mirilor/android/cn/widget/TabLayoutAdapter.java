/*
 * Backs two RecyclerView tab bars with one adapter: the constructor picks a mode, and every method
 * branches on it to inflate, bind and update either a horizontal tab row or a drawer tab row.
 * Titles are stored as strings in items and replaced through setItems; the selected tab is tracked
 * by index and changed through setSelectedPosition, which rebinds the old and new rows. Binding
 * reads styling and per-question state from the host layout, and the selected row slides an
 * indicator view, stored on the host, to its centre. Clicks are handed to DispatchClickListener
 * with the host, adapter and holder.
 */
package com.mirilor.android.cn.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.activity.DispatchClickListener;
import com.mirilor.android.cn.widget.question.DrawerTabLayout;

import java.util.ArrayList;
import java.util.List;

public final class TabLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0：水平标签栏；其他：抽屉标签栏
    public final int mode;

    /**
     * The layout this adapter was created for; binding casts it to HorizontalTabLayout or
     * DrawerTabLayout according to mode, so the two must always agree.
     */
    public final RecyclerView host;

    /**
     * Raw list of tab titles; each entry is cast to String when bound.
     */
    public final ArrayList items;

    /**
     * Starts at 0, so the first tab shows as selected until setSelectedPosition is called;
     * setItems does not reset it.
     */
    public int selectedPosition;

    public TabLayoutAdapter(HorizontalTabLayout layout) {
        items = new ArrayList();
        this.mode = 0;
        this.host = layout;
    }

    public TabLayoutAdapter(DrawerTabLayout layout) {
        items = new ArrayList();
        mode = 1;
        this.host = layout;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the size of items.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        switch (this.mode) {
            case 0: {
                TabViewHolder tabHolder = (TabViewHolder) holder;
                // The holder cast relies on onCreateViewHolder having made a holder of the same
                // mode.
                String title = (String) items.get(position);
                boolean isSelected = (position == this.selectedPosition);
                z2.a.i("title", title);
                TextView textView = tabHolder.titleView;
                textView.setText(title);
                TabLayoutAdapter adapter = tabHolder.adapter;
                textView.setTextColor(isSelected ?
                        ((HorizontalTabLayout) adapter.host).indicatorColor :
                        ((HorizontalTabLayout) adapter.host).textColor);
                HorizontalTabLayout tabLayout = (HorizontalTabLayout) adapter.host;
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes from the host are taken as
                // raw pixels.
                textView.setTextSize(0, isSelected ? tabLayout.selectedTextSize : tabLayout.unselectedTextSize);
                ImageView indicatorView = tabHolder.indicatorView;
                indicatorView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                if (isSelected) {
                    HorizontalTabLayout tabLayout1 = (HorizontalTabLayout) adapter.host;
                    // Only the first selected holder's indicator is stored; later selections
                    // animate that same stored view, not their own indicator.
                    if (tabLayout1.indicatorView == null) {
                        tabLayout1.indicatorView = indicatorView;
                    }
                    // 将指示器滑动到选中标签的中间
                    int selected = tabHolder.getBindingAdapterPosition();
                    RecyclerView.LayoutManager layoutManager = tabLayout1.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ?
                            (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        // If the selected row is not laid out yet, findViewByPosition returns null
                        // and no slide happens for this bind.
                        View selectedView = linearLayoutManager.findViewByPosition(selected);
                        if (selectedView != null) {
                            View currentIndicator = tabLayout1.indicatorView;
                            if (currentIndicator != null) {
                                float left = selectedView.getLeft();
                                // Centres the indicator under the tab: tab left 100, width 80,
                                // indicator width 20 gives 100 + 40 - 10 = 130.
                                float x = selectedView.getWidth() / 2.0F + left - currentIndicator.getWidth() / 2.0F;
                                currentIndicator.animate().x(x).setDuration(300L).start();
                            }
                        }
                    }
                }
                HorizontalTabLayout tabLayout2 = (HorizontalTabLayout) adapter.host;
                // In FIXED mode each tab gets an equal share of the host width, for example 1080 /
                // 4 = 270 pixels; otherwise -2 (WRAP_CONTENT) sizes to the text. Height is always
                // WRAP_CONTENT.
                textView.setLayoutParams(new FrameLayout.LayoutParams(
                        tabLayout2.tabMode == HorizontalTabLayout.TabMode.FIXED ?
                                tabLayout2.getWidth() / adapter.items.size() : -2, -2));
                HorizontalTabLayout tabLayout3 = (HorizontalTabLayout) adapter.host;
                // Half the padding on each side, so two neighbouring tabs are separated by the
                // full tabPadding.
                int padding = tabLayout3.tabPadding / 2;
                textView.setPadding(padding, 0, padding, 0);
                // 17 is Gravity.CENTER.
                textView.setGravity(17);
                textView.setOnClickListener(new DispatchClickListener(tabLayout3, 2, adapter, tabHolder));
                return;
            }
            default: {
                com.mirilor.android.cn.widget.question.TabViewHolder holder2 =
                        (com.mirilor.android.cn.widget.question.TabViewHolder) holder;
                String title2 = (String) items.get(position);
                boolean isSelected2 = (position == this.selectedPosition);
                z2.a.i("title", title2);
                TextView textView = holder2.tabText;
                textView.setText(title2);
                int connectedBackground = R.drawable.bg_match_question_connect;
                TabLayoutAdapter adapter = holder2.adapter;
                int indicatorVisibility;
                // A position in finishedItems gets the connected background whether selected or
                // not; otherwise the selected or unselected drawer background is used.
                if (isSelected2) {
                    textView.setBackgroundResource(
                            !((DrawerTabLayout) adapter.host).finishedItems.contains(Integer.valueOf(position)) ?
                                    R.drawable.bg_drawer_tab_selected : connectedBackground);
                    indicatorVisibility = View.VISIBLE;
                } else {
                    textView.setBackgroundResource(
                            !((DrawerTabLayout) adapter.host).finishedItems.contains(Integer.valueOf(position)) ?
                                    R.drawable.bg_drawer_tab_unselect : connectedBackground);
                    indicatorVisibility = View.INVISIBLE;
                }
                View indicatorView = holder2.indicator;
                indicatorView.setVisibility(indicatorVisibility);
                // When tabMap holds answers, an entry for this position overrides the background
                // chosen above: TRUE gives the correct background, any other value the error
                // background.
                boolean hasResults = !((DrawerTabLayout) adapter.host).tabMap.isEmpty();
                RecyclerView drawerHost = adapter.host;
                if (hasResults) {
                    DrawerTabLayout dl = (DrawerTabLayout) drawerHost;
                    // 已作答的题目按对错显示背景
                    if (dl.tabMap.containsKey(position)) {
                        textView.setBackgroundResource(z2.a.b(dl.tabMap.get(Integer.valueOf(position)), Boolean.TRUE) ?
                                R.drawable.bg_match_question_corret : R.drawable.bg_match_question_error);
                    }
                }
                if (isSelected2) {
                    DrawerTabLayout dl = (DrawerTabLayout) drawerHost;
                    // As in mode 0, only the first indicator seen is kept and reused for every
                    // later selection.
                    if (dl.currentView == null) {
                        dl.currentView = indicatorView;
                    }
                    // 将指示器滑动到选中标签的中间
                    int selected = holder2.getBindingAdapterPosition();
                    RecyclerView.LayoutManager layoutManager = dl.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ?
                            (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        View tabView = linearLayoutManager.findViewByPosition(selected);
                        if (tabView != null) {
                            View currentView = dl.currentView;
                            if (currentView != null) {
                                float left = tabView.getLeft();
                                float x = tabView.getWidth() / 2.0F + left - currentView.getWidth() / 2.0F;
                                currentView.animate().x(x).setDuration(300L).start();
                            }
                        }
                    }
                }
                // Drawer tabs always wrap their text with 20-pixel side padding; tabMode is not
                // consulted here.
                textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                textView.setPadding(20, 0, 20, 0);
                textView.setGravity(17);
                DrawerTabLayout dl1 = (DrawerTabLayout) drawerHost;
                textView.setOnClickListener(new DispatchClickListener(dl1, 3, adapter, holder2));
                return;
            }
        }
    }

    /**
     * Mode 0 inflates item_horizontal_tab into this package's TabViewHolder, other modes inflate
     * item_drawer_tab into the question package's TabViewHolder; viewType is not used.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                z2.a.i("parent", parent);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_tab, parent, false);
                z2.a.f(view);
                return new TabViewHolder(this, view);
            }
            default: {
                z2.a.i("parent", parent);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_tab, parent, false);
                z2.a.f(view2);
                return new com.mirilor.android.cn.widget.question.TabViewHolder(this, view2);
            }
        }
    }

    /**
     * The list is copied first, so later changes to the caller's list don't reach the adapter. The
     * swap and notifyDataSetChanged are posted to the host view, so they run later on the UI
     * thread, not before this method returns.
     */
    public final void setItems(List list) {
        ArrayList items = this.items;
        RecyclerView host = this.host;
        switch (mode) {
            case 0:
                z2.a.i("list", list);
                ArrayList newItems = new ArrayList(list);
                ((HorizontalTabLayout) host).post(() -> {
                    items.clear();
                    items.addAll(newItems);
                    notifyDataSetChanged();
                });
                return;
            default:
                z2.a.i("list", list);
                ArrayList newItems2 = new ArrayList(list);
                ((DrawerTabLayout) host).post(() -> {
                    items.clear();
                    items.addAll(newItems2);
                    notifyDataSetChanged();
                });
                return;
        }
    }

    public final void setSelectedPosition(int position) {
        switch (this.mode) {
            case 0:
                // Setting the current position again does nothing. Otherwise selectedPosition is
                // updated first, then notifyItemChanged is called with the old position and then
                // the new one.
                if (this.selectedPosition != position) {
                    int oldPosition = this.selectedPosition;
                    this.selectedPosition = position;
                    // Rebinding both rows restyles the old tab as unselected and the new one as
                    // selected, and the new row's bind slides the indicator.
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(this.selectedPosition);
                }
                return;
            default:
                // Same update as mode 0.
                if (this.selectedPosition != position) {
                    int oldPosition = this.selectedPosition;
                    this.selectedPosition = position;
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(this.selectedPosition);
                }
                return;
        }
    }
}
