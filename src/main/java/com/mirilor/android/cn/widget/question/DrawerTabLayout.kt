package com.mirilor.android.cn.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirilor.android.cn.widget.TabAdapter2
import pager.PageChangeCallback

/**
 * Horizontal tab strip that follows a ViewPager2 through a PageChangeCallback.
 */
class DrawerTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {
    var viewPager: ViewPager2? = null
    var currentView: View? = null
    var isScrolling: Boolean = false
    val tabAdapter = TabAdapter2(this)

    var pageChangeCallback: PageChangeCallback? = null
    val finishedItems = mutableSetOf<Int>()

    var tabMap = HashMap<Any, Any>()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = tabAdapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // On detach, removes the registered callback from the pager's list, so page changes stop
        // reaching this view.
        pageChangeCallback?.let { callback ->
            viewPager?.let { (it.f.b as MutableList<Any?>).remove(callback) }
        }
    }

    fun attachViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        // Removes the previous callback from this pager before adding a new one. Attaching the
        // same pager again therefore leaves only one callback.
        pageChangeCallback?.let { (viewPager.f.b as MutableList<Any?>).remove(it) }
        val callback = PageChangeCallback(this, 5)
        pageChangeCallback = callback
        viewPager.a(callback)
        // Set initial position
        tabAdapter.setSelectedPosition(viewPager.currentItem)
    }

    /**
     * Finished positions are kept in a set, so duplicate calls store one entry.
     */
    fun setFinish(position: Int) {
        finishedItems.add(position)
        tabAdapter.d(position)
    }

    fun setTabs(titles: List<String>) {
        tabAdapter.setItems(titles)
    }
}
