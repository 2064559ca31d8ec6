/*
 * Shows one book page as a FrameLayout that holds two zoomable image views, one for the page image
 * and one for notes. setContent binds the view to a page index and a BookStudyViewModel, points
 * the model's page-type and control play/stop callbacks at this view, and starts the note and page
 * loads as two coroutines on the activity's lifecycleScope. The page type decides which image view
 * is visible and which load callback runs. Clicks on control regions go out through StickyEventBus
 * as play or pause events. setContent must run before any click, because viewModel is lateinit.
 */
package com.mirilor.android.cn.widget.readView

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.mirilor.android.cn.domain.model.Control
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.ZoomableImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageView(context: Context) : FrameLayout(context) {

    private val pageView by lazy { ZoomableImageView(context) }
    private val noteView by lazy { ZoomableImageView(context) }

    private lateinit var viewModel: BookStudyViewModel

    /**
     * Index into viewModel.bookPageList that is used to find controls on click; setContent sets
     * it.
     */
    private var pageIndex = 0

    var onPageLoad: ((index: Int) -> Unit)? = null
    var onNoteLoad: ((index: Int) -> Unit)? = null


    /**
     * Blocks on Glide's future on the IO dispatcher and asks for the bitmap at pageView's current
     * size; any exception is printed and gives null.
     */
    private suspend fun loadBitmap(imageUrl: String): Bitmap? {
        return try {
            withContext(Dispatchers.IO) {
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .override(pageView.width, pageView.height)
                    .submit()
                    .get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private suspend fun renderNote() {

    }

    private suspend fun renderPdf(showMark: Boolean, activity: BookStudyActivity?) {
        // A click on a control region plays it, a click elsewhere (-1) pauses
        pageView.onRectClick = { controlId -> onControlEvent(controlId) }
    }


    /**
     * For any id other than -1, this posts the first control on the current page whose controlId
     * matches, or null if the page has no control list or nothing matches.
     */
    private fun onControlEvent(controlId: Long) {
        if (controlId == -1L) {
            StickyEventBus.getStickyLiveData<Long>("pause").value = controlId
        } else {
            StickyEventBus.getStickyLiveData<Control>("play").value = viewModel.bookPageList[pageIndex].controlList?.firstOrNull {
                it.control.controlId == controlId
            }
        }
    }

    /**
     * Types 1 and 4 show noteView, and every other type shows pageView. For example, pageType 5
     * shows pageView, calls onPageLoad(index) and then setRectsVisible(isShowTranslated, true);
     * type 0 does the same with false.
     */
    private fun onPageIndexChanged(pageType: Int, index: Int, viewModel: BookStudyViewModel) {
        if (pageType == 1 || pageType == 4) {
            pageView.visibility = View.INVISIBLE
            noteView.visibility = View.VISIBLE

            onNoteLoad?.invoke(index)
        } else {
            pageView.visibility = View.VISIBLE
            noteView.visibility = View.INVISIBLE

            onPageLoad?.invoke(index)
        }

        if (pageType == 5) {
            pageView.setRectsVisible(viewModel.isShowTranslated, true)
        }

        if (pageType == 0) {
            pageView.setRectsVisible(viewModel.isShowTranslated, false)
        }
    }

    private suspend fun onNotesLoaded(viewModel: BookStudyViewModel, index: Int) {
        renderNote()

        viewModel.pageNotes[index] = true

        // This checks the model's own pageIndex, not this view's pageIndex field.
        if (viewModel.pageIndex == 4) {
            viewModel.pageReviews[index] = true
        }
    }

    private suspend fun onPdfLoaded(showMark: Boolean, activity: BookStudyActivity, viewModel: BookStudyViewModel, index: Int) {
        // Clears the previous rectangles and redraws so old control regions are not shown before
        // renderPdf runs.
        pageView.rectangles = emptyList()
        pageView.invalidate()

        renderPdf(showMark, activity)
        viewModel.pageNotes[index] = true
    }

    fun setContent(index: Int, viewModel: BookStudyViewModel, showMark: Boolean, activity: BookStudyActivity) {
        this.viewModel = viewModel
        pageIndex = index

        // Each call reassigns these model callbacks, and index is captured in the closure.
        viewModel.onPageTypeChanged = { pageType -> onPageIndexChanged(pageType, index, viewModel) }
        viewModel.onControlPlay = { controlId -> pageView.highlightRect(controlId) }
        viewModel.onControlStop = { controlId -> pageView.clearHighlight(controlId) }

        // The two loads are separate launches, so neither waits for the other; both end with the
        // activity's lifecycle.
        activity.lifecycleScope.launch { onNotesLoaded(viewModel, index) }
        activity.lifecycleScope.launch { onPdfLoaded(showMark, activity, viewModel, index) }
    }
}
