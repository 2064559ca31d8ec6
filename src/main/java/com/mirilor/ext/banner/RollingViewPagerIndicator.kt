package com.mirilor.ext.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import rolling.IndicatorPageListener
import rolling.RollingViewPagerAdapter

class RollingViewPagerIndicator(context: Context,
                                attrs: AttributeSet?) :
        LinearLayout(context, attrs) {

    private lateinit var viewPager: ViewPager

    var hideIndicator = false

    /**
     * The cast assumes the pager's adapter is a RollingViewPagerAdapter; setViewPager must run
     * first.
     */
    private val adapter: RollingViewPagerAdapter<*>
        get() = viewPager.adapter as RollingViewPagerAdapter<*>

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(IndicatorPageListener(this, 0))
    }

    fun refresh() {
        // Children are cleared first, so a hidden indicator ends up empty.
        removeAllViews()
        if (hideIndicator) {
            return
        }
        // 未隐藏指示器时总会抛出 NullPointerException
        adapter
        throw NullPointerException()
    }

}
