/*
 * Supplies a vertical tab layout with one tab per VersionBook in the given list. Each tab's title
 * is the version's name. Tabs have no badge or icon, and every tab gets the same background value.
 * The popup is used only as the Context for resolving the title color.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.VersionBook;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public final class VersionTabAdapter implements TabAdapter {

    public final UserBookPopup popup;
    public final List<VersionBook> versionBookList;

    public VersionTabAdapter(final UserBookPopup popup, final List<VersionBook> versionBookList) {
        this.popup = popup;
        this.versionBookList = versionBookList;
    }

    @Override
    public int getCount() {
        return versionBookList.size();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        // Returning null here, and in getIcon, gives each tab neither a badge nor an icon.
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The version name at this position, with the same text color selected or not.
        int color = ContextCompat.getColor(popup.getContext(), R.color.text_color_bold);
        return new ITabView.TabTitle.Builder()
                .setContent(versionBookList.get(position).getVersionName())
                .setTextColor(color, color)
                .build();
    }

    @Override
    public int getBackground(int position) {
        return -16776961;
    }
}
