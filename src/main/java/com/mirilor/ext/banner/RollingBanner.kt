/*
 * Auto-rolling banner that inflates a layout holding a RollingViewPager and a dot indicator, then
 * configures both from XML attributes. Setters forward settings to the pager, which owns the
 * rolling handler and runnable. setAdapter must be called to give the pager pages and to build the
 * indicator dots.
 */
package com.mirilor.ext.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mirilor.android.cn.R

class RollingBanner(context: Context,
                    val attrs: AttributeSet?) :
        FrameLayout(context, attrs) {
    /**
     * 轮播图控件
     */
    val viewPager: RollingViewPager
    /**
     * 自定义指示器控件
     */
    private val indicator: RollingViewPagerIndicator
    /**
     * 是否允许循环，不允许时不自动轮播
     */
    var enableLooping = true
    /**
     * 是否显示指示器
     */
    var enableIndicator = true

    init {
        View.inflate(context, R.layout.rolling_banner, this)
        viewPager = findViewById<RollingViewPager>(R.id.viewPager)!!
        indicator = findViewById<RollingViewPagerIndicator>(R.id.indicator)!!
        // Attributes below are read by raw index, so each index must match its attribute's
        // position in the RollingViewPager styleable.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RollingViewPager)
        val drawableId = typedArray.getResourceId(6, R.drawable.default_indicator)
        val rolling = typedArray.getBoolean(3, false)
        val fling = typedArray.getBoolean(4, true)
        val smoothScroll = typedArray.getBoolean(9, true)
        val rollingDelay = typedArray.getInt(7, 3000)
        val scrollingDelay = typedArray.getInt(8, 250)
        enableIndicator = typedArray.getBoolean(1, true)
        val pm = typedArray.getDimensionPixelSize(5, resources.getDimensionPixelSize(R.dimen.default_indicator_margin))
        val bm = typedArray.getDimensionPixelSize(0, resources.getDimensionPixelSize(R.dimen.default_bottom_margin))
        enableLooping = typedArray.getBoolean(2, true)

        // Auto-rolling is forced off whenever looping is disabled, whatever the rolling attribute
        // says.
        setEnableRolling(if (enableLooping) rolling else false)
        setFlingAble(fling)
        setSmoothScroll(smoothScroll)
        setRollingDelay(rollingDelay)
        setScrollingDelay(scrollingDelay)
        setBottomMargin(bm)

        // Recycled only after every attribute has been read; reading the array after this is not
        // allowed.
        typedArray.recycle()
    }

    /**
     * Order matters: the adapter is set before the indicator is bound, because refresh reads the
     * page count through the pager's adapter.
     */
    fun <T> setAdapter(adapter: RollingViewPagerAdapter<T>) {
        viewPager.adapter = adapter
        viewPager.adapter?.notifyDataSetChanged()
        /*是否允许滚动*/
        if (viewPager.enableRolling) {
            viewPager.run {
                // Removing pending callbacks before posting keeps at most one rolling tick queued,
                // so repeated calls do not speed up rolling.
                rollingHandler.removeCallbacks(rollingRunnable)
                rollingHandler.postDelayed(rollingRunnable, delay)
            }
        } else {
            viewPager.rollingHandler.removeCallbacks(viewPager.rollingRunnable)
        }
        // Each call registers a fresh page-change listener on the pager.
        indicator.setViewPager(viewPager)
        indicator.hideIndicator = !enableIndicator
        indicator.refresh()
    }

    /**
     * 设置是否允许轮播
     */
    fun setEnableRolling(enableRolling: Boolean) {
        // Stores the flag, then starts or stops the timer to match it.
        viewPager.enableRolling = enableRolling
        viewPager.run {
            if (enableRolling) {
                rollingHandler.removeCallbacks(rollingRunnable)
                rollingHandler.postDelayed(rollingRunnable, delay)
            } else {
                rollingHandler.removeCallbacks(rollingRunnable)
            }
        }
    }


    /**
     * 设置底部位置
     */
    fun setBottomMargin(bottomMargin: Int) {
        // The cast assumes the indicator sits directly inside a FrameLayout in the inflated
        // layout; reassigning the params makes the new margin take effect.
        val params = indicator.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = bottomMargin
        indicator.layoutParams = params
    }


    /**
     * 设置是否可以手动滑动
     */
    fun setFlingAble(flingAble: Boolean) {
        viewPager.flingAble = flingAble
    }

    /**
     * 设置自动轮播的时间间隔
     */
    fun setRollingDelay(rollingDelay: Int) {
        // Stored in milliseconds as a Long, the type postDelayed expects.
        viewPager.delay = rollingDelay.toLong()
    }

    /**
     * 设置滚动的速度
     */
    fun setScrollingDelay(scrollingDelay: Int) {
        // Controls the page-change animation duration, not the pause between auto-rolled pages.
        viewPager.setScrollingDelay(scrollingDelay)
    }

    /**
     * 设置是否使用平滑滚动
     */
    fun setSmoothScroll(smoothScroll: Boolean) {
        viewPager.autoScrollingSmooth = smoothScroll
    }

}
