package com.mirilor.android.cn.domain.ui.dialog;

import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.VersionBook;
import com.google.android.exoplayer2.l_2;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;

import tab.TabBadge;
import tab.TabIcon;
import tab.TabTitle;

/**
 * Vertical tabs, one per version book, with no badge or icon.
 */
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
    public TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public TabTitle getTitle(int position) {
        // d holds the version name at this position, and a and b both take the same text color.
        l_2 tabTitle = new l_2();
        int color = ContextCompat.getColor(popup.context, R.color.text_color_bold);
        tabTitle.d = versionBookList.get(position).getVersionName();
        tabTitle.a = (color);
        tabTitle.b = (color);
        TabTitle title = new TabTitle();
        title.data = tabTitle;
        return title;
    }

    @Override
    public int getBackground(int position) {
        // The same value is returned for every position.
        return -16776961;
    }
}
