/*
 * A RelativeLayout that keeps its first direct ViewPager child after inflation and fails if there
 * is none; touch interception is otherwise unchanged.
 */
package com.mirilor.ext.photoviewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager

class ViewPagerFixedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    private var viewPager: ViewPager? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 在直接子View中查找ViewPager
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager) {
                viewPager = child
                // Only direct children are searched, and break keeps the first match.
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("ViewPager2Container的根子容器必须包含一个ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // This throws NullPointerException if the view was built in code and onFinishInflate never
        // ran.
        viewPager!!
        val isIntercepted = super.onInterceptTouchEvent(ev)
        return isIntercepted
    }
}
