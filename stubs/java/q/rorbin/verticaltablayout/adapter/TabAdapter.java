// Stand-in for q.rorbin.verticaltablayout.adapter.TabAdapter of the VerticalTabLayout library
// (not served): what VerticalTabLayout shows for each tab.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** Colour that marks the tab at position while it is selected. */
    int getBackground(int position);
}
