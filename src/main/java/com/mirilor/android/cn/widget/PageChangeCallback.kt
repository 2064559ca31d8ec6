package com.mirilor.android.cn.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirilor.android.cn.widget.question.DrawerTabLayout

/**
 * Keeps a tab strip (kind 4: HorizontalTabLayout, kind 5: DrawerTabLayout) on the pager's page.
 * A page change that a tab tap started only clears the tap flag: that tab is selected already.
 */
class PageChangeCallback(private val tabs: RecyclerView, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 4) {
            tabs as HorizontalTabLayout
            if (tabs.tabClicked) tabs.tabClicked = false else tabs.tabAdapter.setSelectedPosition(position)
        } else {
            tabs as DrawerTabLayout
            if (tabs.tabClicked) tabs.tabClicked = false else tabs.tabAdapter.setSelectedPosition(position)
        }
        tabs.smoothScrollToPosition(position)
    }
}
