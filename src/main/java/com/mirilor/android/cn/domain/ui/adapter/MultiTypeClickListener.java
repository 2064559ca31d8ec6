/*
 * One click listener class serves several widgets: type picks the branch, and target holds the
 * widget or adapter it acts on, cast to the matching class. value is the tapped index: the new
 * selected row for the list adapters, the tab to activate for the bottom navigation view, or the
 * page to show for the pager indicator. The list branches update a selection field, then call
 * notifyItemChanged on the old and new positions so only those rows rebind. A target whose class
 * does not match its type throws ClassCastException.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.View;

import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;
import com.mirilor.android.cn.widget.BottomNavigationView;
import com.mirilor.android.cn.widget.TabItem;
import com.mirilor.ext.banner.RollingViewPagerIndicator;

import java.util.List;

/**
 * 多种类型适配器的点击监听器
 */
public final class MultiTypeClickListener implements View.OnClickListener {
    /**
     * 0 is sentence options, 1 is recitation topics, 2 and 3 are the SKU list, 4 is bottom
     * navigation, and anything else is the pager indicator.
     */
    private final int type;
    private final Object target;
    private final int value;

    /**
     * The argument order differs from the field order: value, then type, then target.
     */
    public MultiTypeClickListener(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { // SentenceOptionAdapter 的点击监听器
                SentenceOptionAdapter sentenceAdapter = (SentenceOptionAdapter) target;
                z2.a.i("this$0", sentenceAdapter);
                // While the view model's flag is true, taps leave the selection unchanged.
                if (!((BookStudyViewModel) sentenceAdapter.getViewModel()).getFlagM()) {
                    // The old index is read before it is overwritten so that row can be redrawn
                    // unselected. For example, moving from 1 to 3 refreshes rows 1 and 3.
                    int previous = sentenceAdapter.getSelectedPosition();
                    sentenceAdapter.setSelectedPosition(value);
                    sentenceAdapter.notifyItemChanged(previous);
                    sentenceAdapter.notifyItemChanged(sentenceAdapter.getSelectedPosition());
                }
                break;
            }

            case 1: { // RecitationTopicAdapter 的点击监听器
                RecitationTopicAdapter recitationAdapter = (RecitationTopicAdapter) target;
                z2.a.i("this$0", recitationAdapter);
                // Selection changes are accepted only while the view model reports it is not
                // initialized.
                if (!recitationAdapter.viewModel.getInitialized()) {
                    int selected = recitationAdapter.selectedPosition;
                    // Tapping the row that is already selected does nothing.
                    if (selected != value) {
                        List items = recitationAdapter.items;
                        // getOrNull returns null for an index out of range, such as -1 before
                        // anything is selected, so no item is cleared then.
                        WrittenLibData previous = (WrittenLibData) kotlin.collections.CollectionsKt.getOrNull(items, selected);
                        if (previous != null) {
                            previous.setSelected(false);
                        }

                        WrittenLibData current = (WrittenLibData) kotlin.collections.CollectionsKt.getOrNull(items, value);
                        if (current != null) {
                            current.setSelected(true);
                        }

                        // This notify runs before selectedPosition is reassigned, so it refreshes
                        // the old row; the field is updated last.
                        recitationAdapter.notifyItemChanged(recitationAdapter.selectedPosition);
                        recitationAdapter.notifyItemChanged(value);
                        recitationAdapter.selectedPosition = value;
                    }
                }
                break;
            }

            case 2: { // SkuListAdapter 的点击监听器
                SkuListAdapter skuAdapter = (SkuListAdapter) target;
                z2.a.i("this$0", skuAdapter);
                int previous = skuAdapter.getSelectedIndex();
                // Both arms assign the same value, so the adapter's viewType does not change the
                // outcome.
                switch (skuAdapter.viewType) {
                    case 0:
                        skuAdapter.selectedIndex = value;
                        break;
                    default:
                        skuAdapter.selectedIndex = value;
                        break;
                }
                skuAdapter.notifyItemChanged(previous);
                skuAdapter.notifyItemChanged(skuAdapter.getSelectedIndex());
                break;
            }

            // Same steps as type 2, used by a second kind of SKU holder.
            case 3: { // SkuListAdapter 另一种视图持有者的点击监听器
                SkuListAdapter skuAdapter = (SkuListAdapter) target;
                z2.a.i("this$0", skuAdapter);
                int previous = skuAdapter.getSelectedIndex();
                switch (skuAdapter.viewType) {
                    case 0:
                        skuAdapter.selectedIndex = value;
                        break;
                    default:
                        skuAdapter.selectedIndex = value;
                        break;
                }
                skuAdapter.notifyItemChanged(previous);
                skuAdapter.notifyItemChanged(skuAdapter.getSelectedIndex());
                break;
            }

            case 4: { // BottomNavigationView 的点击监听器
                BottomNavigationView navView = (BottomNavigationView) target;
                z2.a.i("this$0", navView);
                int index = 0;
                // After the loop only the tab at index value is active and every other tab is
                // deactivated. If value is out of range, all tabs end up deactivated but the
                // listener below is still called.
                for (Object item : navView.tabItems) {
                    int next = index + 1;
                    // index can go negative only through int overflow, and the Kotlin helper then
                    // throws.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TabItem tabItem = (TabItem) item;
                    if (value == index) {
                        navView.activateItem(index, tabItem);
                    } else {
                        navView.deactivateItem(index, tabItem);
                    }
                    index = next;
                }
                BottomNavigationView.BottomMenuListener bottomMenuListener = navView.bottomMenuListener;
                // The listener must be set before any tab is tapped; if it is still null this
                // branch ends by throwing.
                if (bottomMenuListener == null) {
                    z2.a.A("bottomMenuListener");
                    throw null;
                }
                bottomMenuListener.bottomNavigationViewItemClickListener(value);
                break;
            }

            default: { // RollingViewPagerIndicator 的点击监听器
                RollingViewPagerIndicator indicator = (RollingViewPagerIndicator) target;
                z2.a.i("this$0", indicator);
                androidx.viewpager.widget.ViewPager viewPager = indicator.viewPager;
                // The indicator must have a ViewPager attached before taps; value is passed
                // straight to setCurrentItem as the page index.
                if (viewPager == null) {
                    z2.a.A("viewPager");
                    throw null;
                }

                viewPager.setCurrentItem(value);
                break;
            }
        }
    }
}
