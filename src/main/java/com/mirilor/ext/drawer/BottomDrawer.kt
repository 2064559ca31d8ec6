/*
 * Drawer container that answers vertical-scroll queries with a chosen inner view's ability to
 * scroll, so the drawer can defer to scrollable content.
 */
package com.mirilor.ext.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes

class BottomDrawer(context: Context,
                   attrs: AttributeSet?) :
        FrameLayout(context, attrs) {
    private var scrollableView: View? = null

    private var scrollableViewId = -1

    fun setScrollableViewId(@IdRes scrollableViewId: Int) {
        this.scrollableViewId = scrollableViewId
    }

    /**
     * The target is looked up once and cached: an id above zero selects it, otherwise the first
     * child is used. Later id changes have no effect once a view is cached; if none is found,
     * FrameLayout's own answer is used.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        if (scrollableView == null) {
            scrollableView = if (scrollableViewId > 0) {
                findViewById(scrollableViewId)
            } else getChildAt(0)
        }
        if (scrollableView == null) {
            return super.canScrollVertically(direction)
        }
        return scrollableView!!.canScrollVertically(direction)
    }
}
