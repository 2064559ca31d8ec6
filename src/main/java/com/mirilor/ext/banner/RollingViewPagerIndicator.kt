/*
 * Row of dot views mirroring a ViewPager's pages: refresh rebuilds one dot per adapter page, and
 * select highlights the current one. setViewPager must be called before refresh.
 */
package com.mirilor.ext.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.adapter.MultiTypeClickListener

class RollingViewPagerIndicator(context: Context,
                                attrs: AttributeSet?) :
        LinearLayout(context, attrs) {

    @JvmField var viewPager: ViewPager? = null

    var hideIndicator = false

    /**
     * Requires viewPager to be set and its adapter to be a RollingViewPagerAdapter, or this getter
     * throws.
     */
    private val adapter: RollingViewPagerAdapter<*>
        get() = viewPager!!.adapter as RollingViewPagerAdapter<*>

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Registers a page-change listener built around this indicator.
        viewPager.addOnPageChangeListener(IndicatorPageListener(this, 0))
    }

    fun refresh() {
        // When hidden, the row is left empty rather than made invisible.
        removeAllViews()
        if (hideIndicator) {
            return
        }
        // One dot per page; tapping a dot shows its page.
        val margin = resources.getDimensionPixelSize(R.dimen.default_indicator_margin)
        for (i in 0 until adapter.count) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.default_indicator)
                setOnClickListener(MultiTypeClickListener(i, 5, this@RollingViewPagerIndicator))
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        // Syncs the fresh dots with the page already showing.
        select(viewPager!!.currentItem)
    }

    /** Shows the dot of page [position] as the selected one. */
    fun select(position: Int) {
        // For 3 dots and position 1 the alphas become 0.4, 1, 0.4; a position outside the range
        // dims every dot.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.4f
    }

}
