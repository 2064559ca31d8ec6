package com.mirilor.ext.banner

import androidx.viewpager.widget.ViewPager

/**
 * Moves the indicator's selected dot with the banner page.
 */
class IndicatorPageListener(private val indicator: RollingViewPagerIndicator, private val kind: Int) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        indicator.select(position)
    }
}
