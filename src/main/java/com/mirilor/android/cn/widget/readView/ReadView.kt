package com.mirilor.android.cn.widget.readView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.widget.readView.delegate.PageDelegate
import com.mirilor.android.cn.widget.readView.entities.PageDirection

/**
 * The book reader: shows one BookPageView per page and turns pages by a horizontal drag (see
 * PageDelegate) or setCurrentItem, telling onPageTurnListener which page is now shown.
 */
class ReadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnPageChangeCallback {
        fun onPageSelected(position: Int, direction: PageDirection)
    }

    var onPageLoad: ((Int) -> Unit)? = null
    var onMode: ((Int) -> Unit)? = null
    var onBackPage: (() -> Unit)? = null
    var onPageTurnListener: OnPageChangeCallback? = null
    lateinit var viewModel: BookStudyViewModel

    /** The book's pages; setting them shows the first page. */
    var bookPageData: List<BookPageData> = emptyList()
        set(value) {
            field = value
            pages.values.forEach { removeView(it) }
            pages.clear()
            currentIndex = -1
            if (value.isNotEmpty()) setCurrentItem(0)
        }

    /** Offset of the page being turned, in pixels. */
    var turnOffset = 0f
        private set

    private val pages = HashMap<Int, BookPageView>()
    private val pageDelegate = PageDelegate(this)
    private var currentIndex = -1
    private var resume = true

    fun getCurPage(): BookPageView? = pages[currentIndex]

    /** While false (page files still downloading) the pages cannot be turned by hand. */
    fun setResume(resume: Boolean) {
        this.resume = resume
    }

    /** Reloads the shown page, e.g. once its files are downloaded. */
    fun updateDrawables() {
        pages[currentIndex]?.setContent(currentIndex, viewModel)
    }

    fun setCurrentItem(index: Int) {
        if (index !in bookPageData.indices || index == currentIndex) return
        showPage(index, PageDirection.NONE)
    }

    private fun page(index: Int): BookPageView = pages.getOrPut(index) {
        BookPageView(context).also { page ->
            page.onPageLoad = { onPageLoad?.invoke(it) }
            page.onMode = { onMode?.invoke(it) }
            page.onBackPage = { onBackPage?.invoke() }
            addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            page.setContent(index, viewModel)
        }
    }

    private fun showPage(index: Int, direction: PageDirection) {
        currentIndex = index
        val shown = page(index)
        shown.translationX = 0f
        shown.visibility = VISIBLE
        // Only the pages next to the shown one are kept.
        pages.keys.filter { it !in index - 1..index + 1 }.forEach { removeView(pages.remove(it)) }
        pages.forEach { (i, view) -> if (i != index) view.visibility = INVISIBLE }
        onPageTurnListener?.onPageSelected(index, direction)
    }

    /** Readies the page a drag in [direction] uncovers; false when there is none. */
    fun prepareTurn(direction: PageDirection): Boolean {
        val target = currentIndex + if (direction == PageDirection.NEXT) 1 else -1
        if (!resume || target !in bookPageData.indices) return false
        page(target).visibility = VISIBLE
        setTurnOffset(direction, 0f)
        return true
    }

    /** Moves the shown page by [offset] and brings the uncovered page in beside it. */
    fun setTurnOffset(direction: PageDirection, offset: Float) {
        val next = direction == PageDirection.NEXT
        turnOffset = if (next) offset.coerceIn(-width.toFloat(), 0f) else offset.coerceIn(0f, width.toFloat())
        pages[currentIndex]?.translationX = turnOffset
        pages[currentIndex + if (next) 1 else -1]?.translationX = turnOffset + if (next) width else -width
    }

    /** Ends a drag: shows the uncovered page when [turned], else puts the old one back. */
    fun finishTurn(direction: PageDirection, turned: Boolean) {
        turnOffset = 0f
        if (turned) {
            showPage(currentIndex + if (direction == PageDirection.NEXT) 1 else -1, direction)
        } else {
            pages[currentIndex]?.translationX = 0f
            pages.forEach { (i, view) -> if (i != currentIndex) view.visibility = INVISIBLE }
        }
    }

    override fun computeScroll() {
        pageDelegate.computeScroll()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pageDelegate.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean = pageDelegate.onTouch(event)
}
