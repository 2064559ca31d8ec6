// Stand-in for q.rorbin.verticaltablayout.VerticalTabLayout of the VerticalTabLayout library (not
// served): a scrolling vertical strip with one TabView per adapter item. Tab 0 starts selected;
// a tap selects a tab and tells the listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabView selectedTab;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        selectedTab = null;
    }

    public void setTabAdapter(TabAdapter adapter) {
        removeAllTabs();
        // A null adapter throws NullPointerException here on getCount; the library's setTabAdapter
        // accepts null and just leaves the strip empty.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only the title and background reach each tab, and getIcon and getBadge are never
            // called, whereas the library also builds each tab's icon and badge.
            TabView tab = new TabView(getContext(), adapter.getTitle(i), adapter.getBackground(i));
            int position = i;
            tab.setOnClickListener(v -> select(tab, position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            selectedTab = (TabView) tabStrip.getChildAt(0);
            selectedTab.setChecked(true);
        }
    }

    private void select(TabView tab, int position) {
        if (tab == selectedTab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabReselected(tab, position);
            return;
        }
        if (selectedTab != null) selectedTab.setChecked(false);
        selectedTab = tab;
        tab.setChecked(true);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab, position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
