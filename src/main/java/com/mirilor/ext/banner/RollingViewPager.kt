/*
 * ViewPager that can block manual swiping and advance pages on a timer. A self-rescheduling
 * RollingTask drives the timer through a shared Handler, and reflection swaps in a scroller with a
 * custom duration.
 */
package com.mirilor.ext.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class RollingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * 是否可手动滑动
     */
    internal var flingAble = true
    /**
     * 是否开启自动轮播
     */
    var enableRolling = false
    /**
     * 滑动时间间隔
     */
    internal var delay: Long = 0

    /**
     * Created on the constructing thread's Looper, so rolling ticks run on that thread.
     */
    internal val rollingHandler = Handler()
    internal val rollingRunnable: Runnable = RollingTask(this)

    /**
     * 自动轮播时是否平滑滚动
     */
    internal var autoScrollingSmooth: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = false
        try {
            // Any exception from the base implementation is swallowed and reported as not
            // intercepting.
            result = if (flingAble) super.onInterceptTouchEvent(ev) else false
        } catch (e: Exception) {
        }
        return result
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (flingAble) {
            super.onTouchEvent(ev)
        } else false
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection; if that fails, the default
     * scroller stays in place.
     */
    internal fun setScrollingDelay(duration: Int) {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val scroller = DurationScroller(context,
                    duration)
            mScroller[this] = scroller
        } catch (e: Exception) {
        }
    }

    private class RollingTask(private val mRollingViewPager: RollingViewPager) : Runnable {
        override fun run() {
            with(mRollingViewPager) {
                val size = adapter?.count
                // Wraps around, e.g. with 3 pages and currentItem 2, (2 + 1) % 3 = 0 returns to
                // the first page.
                currentItem = (currentItem + 1) % size!!

                // Re-posts itself, so rolling continues until someone removes rollingRunnable from
                // the handler.
                rollingHandler.run {
                    removeCallbacks(rollingRunnable)
                    postDelayed(rollingRunnable, delay)
                }
            }
        }

    }
}
