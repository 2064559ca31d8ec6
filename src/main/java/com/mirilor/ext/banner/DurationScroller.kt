package com.mirilor.ext.banner

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * The ViewPager's scroller with every page scroll taking [duration] ms.
 */
class DurationScroller(context: Context, private val duration: Int) : Scroller(context, DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
