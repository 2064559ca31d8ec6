/*
 * Stops the outer parent from intercepting from the first touch, then on each move past the slop
 * re-decides whether the pager keeps the gesture, and lets go on up or cancel. Interception by
 * this container is left to super.
 */
package com.mirilor.ext.pdfview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Wraps a ViewPager2 nested in another scrolling parent: a drag along the pager's orientation
 * stays with the pager while it can still scroll that way, any other drag goes to the parent.
 */
class ViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    private var viewPager: ViewPager2? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ViewPager2 } as ViewPager2?
        if (viewPager == null) {
            // Fails at inflation when no direct child is a ViewPager2.
            throw IllegalStateException("ViewPager2Container的根子容器必须包含一个ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager ?: return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Blocking the parent from the down on keeps it from taking the gesture before the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val along = if (horizontal) dx else dy
                val across = if (horizontal) dy else dx
                if (abs(along) > touchSlop || abs(across) > touchSlop) {
                    // The scroll direction is the opposite of the finger's: a horizontal move of
                    // dx 30, dy 5 checks canScrollHorizontally(-30), that is, whether there is a
                    // page before this one.
                    val pagerTakes = abs(along) > abs(across) &&
                        (if (horizontal) pager.canScrollHorizontally(-along.toInt()) else pager.canScrollVertically(-along.toInt()))
                    parent.requestDisallowInterceptTouchEvent(pagerTakes)
                }
            }
            // Clears the block so the parent handles the next gesture normally.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
