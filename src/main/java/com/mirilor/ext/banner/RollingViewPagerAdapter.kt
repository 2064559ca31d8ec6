package com.mirilor.ext.banner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter of a RollingBanner: one page per item; subclasses build the page views.
 */
abstract class RollingViewPagerAdapter<T>(val items: List<T>) : PagerAdapter() {
    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
