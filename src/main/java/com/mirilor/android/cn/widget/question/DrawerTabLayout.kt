/*
 * A horizontal RecyclerView acting as a tab strip for a ViewPager2: it builds its own
 * LinearLayoutManager and TabLayoutAdapter, both tied to this view. attachViewPager registers a
 * PageChangeCallback that is also given this view, and selects the pager's current item in the
 * adapter. setFinish records a position in finishedItems and rebinds that tab; setTabs replaces
 * the titles.
 */
package com.mirilor.android.cn.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirilor.android.cn.widget.PageChangeCallback
import com.mirilor.android.cn.widget.TabLayoutAdapter

class DrawerTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var tabClicked = false
    @JvmField var currentView: View? = null
    var isScrolling: Boolean = false
    @JvmField val tabAdapter = TabLayoutAdapter(this)

    var pageChangeCallback: PageChangeCallback? = null
    @JvmField val finishedItems = mutableSetOf<Int>()

    @JvmField var tabMap = HashMap<Any, Any>()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = tabAdapter
    }

    /**
     * Re-attaching to a window does not register the callback again; attachViewPager has to be
     * called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangeCallback?.let { callback ->
            viewPager?.unregisterOnPageChangeCallback(callback)
        }
    }

    fun attachViewPager(viewPager: ViewPager2) {
        // Removes the previous callback from the previously attached pager before adding a new one.
        // Attaching the same pager again therefore leaves only one callback.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager
        // A new callback per attach, remembered so the next attach or a detach can unregister it.
        val callback = PageChangeCallback(this, 5)
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
        // Set initial position
        tabAdapter.setSelectedPosition(viewPager.currentItem)
    }

    fun setFinish(position: Int) {
        // A set, so marking a position twice keeps one entry but still rebinds the tab.
        finishedItems.add(position)
        tabAdapter.notifyItemChanged(position)
    }

    fun setTabs(titles: List<String>) {
        tabAdapter.setItems(titles)
    }
}
