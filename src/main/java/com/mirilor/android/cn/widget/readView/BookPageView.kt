/*
 * Shows one book page as two stacked zoomable images: a page image with clickable control
 * rectangles on top, and a note image beneath it. setContent must be called first, because it
 * assigns the view model that every other method reads. It then swaps the sticky event-bus
 * observers for this page index and starts two coroutines. These load the images through Glide,
 * taking a local copy under filesDir/recourse when one exists and the URL otherwise. Which image
 * is visible depends on whether viewModel.pageIndex is 4 or 1. Owners learn of loads, mode changes
 * and playback end through the four callback properties.
 */
package com.mirilor.android.cn.widget.readView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.Control
import com.mirilor.android.cn.domain.model.RoundedRectangle
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.utils.StringUtils
import com.mirilor.android.cn.widget.ZoomableImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.min

/**
 * The context must be a BookStudyActivity, because setContent casts it to one to reach its
 * lifecycle and lifecycleScope.
 */
class BookPageView(context: Context) : FrameLayout(context) {
    /**
     * Assigned only in setContent, so renderPdf, renderNote or getCurrentMark called before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BookStudyViewModel

    /**
     * onPageLoad and onNoteLoad receive pageIndex once their render coroutine's posted block runs;
     * onMode receives the index on every "type" event and every rectangle tap; onBackPage fires on
     * this page's STATE_ENDED event.
     */
    var onPageLoad: ((Int) -> Unit)? = null
    var onNoteLoad: ((Int) -> Unit)? = null
    var onMode: ((Int) -> Unit)? = null
    var onBackPage: (() -> Unit)? = null

    private val pageView: ZoomableImageView by lazy { ZoomableImageView(context) }
    private val noteView: ZoomableImageView by lazy { ZoomableImageView(context) }
    var pageIndex: Int = 0

    /**
     * The observers are kept so the next setContent can unregister them.
     */
    private var typeObserver: Observer<Int>? = null
    private var endedObserver: Observer<Long>? = null
    private var autoObserver: Observer<Long>? = null
    /**
     * boundIndex holds the index the STATE_ENDED and STATE_AUTO observers were registered under,
     * because those keys embed the index.
     */
    private var boundIndex: Int = 0

    init {
        pageView.setBackgroundColor(Color.parseColor("#ffffff"))
        noteView.setBackgroundColor(Color.parseColor("#ffffff"))
        addView(noteView)
        // noteView is added first, so pageView is drawn above it in the FrameLayout.
        addView(pageView)
    }

    /**
     * Returns early on a null or empty pageUrl, and then no rectangles, click listener or
     * onPageLoad are set up for this page.
     */
    private suspend fun renderPdf(mode: Boolean, conta: BookStudyActivity) {
        val page = viewModel.bookPageList[pageIndex]
        val pageUrl = page.pageUrl
        if (pageUrl.isNullOrEmpty()) return


        if (pageUrl.isNotEmpty()) {
            // A local file is loaded with a full disk cache, and otherwise the remote URL; both
            // are sized to pageView's current width and height.
            val file = File(context.filesDir.toString() + "/recourse", page.pageFile)
            // 构建图片加载请求（核心逻辑）
            val requestBuilder = if (file.exists()) {
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(file)
                    .override(pageView.width, pageView.height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                Glide.with(context)
                    .load(pageUrl)
                    .override(pageView.width, pageView.height)
            }
            requestBuilder
                .optionalCenterInside()
                .into(pageView)
        }

        // The 200 ms delay is not tied to Glide finishing, so the posted block can run before the
        // image is drawn.
        delay(200)
        pageView.post {
            // Here mode is the isCompleted argument from setContent; control rectangles are drawn
            // only when it is true and the page has a control list.
            if (mode) {
                val control = viewModel.bookPageList[pageIndex].controlList
                if (control != null) {
                    val set = buildRoundedRectangles(control, false)
                    pageView.setRoundedRectangles(set)
                }
            }
            // When viewModel.pageIndex is 4, neither auto playback nor the rectangle visibility
            // change is applied.
            if (viewModel.pageIndex != 4) {
                // On auto pages with flagE set, the activity starts media playback; in every other
                // case the rectangles' visibility follows isShowTranslated.
                if (viewModel.isAutoPage) {
                    val auto = viewModel.flagE
                    if (auto) {
                        conta.playBookMedia()
                    } else {
                        pageView.setRectsVisible(viewModel.isShowTranslated, enableAnimation = true)
                    }
                } else {
                    pageView.setRectsVisible(viewModel.isShowTranslated, enableAnimation = true)
                }
            }
            // The listener receives a control id as a Long, and -1 marks a tap outside any
            // rectangle.
            pageView.setOnRectClickListener {
                onMode?.invoke(pageIndex)
                // A tap on a control plays it, a tap elsewhere (-1) pauses
                if (it == -1L) StickyEventBus.getStickyLiveData<Long>("pause").value = it
                else StickyEventBus.getStickyLiveData<Control?>("play").value = viewModel.bookPageList[pageIndex].controlList?.firstOrNull { c -> c.control.controlId == it }
            }
            onPageLoad?.invoke(pageIndex)
        }

    }

    /**
     * Mirrors renderPdf for the note image, but draws no overlay and only reports onNoteLoad.
     */
    private suspend fun renderNote() {
        val content = viewModel.bookPageList[pageIndex]
        val noteUrl = content.noteUrl
        if (noteUrl.isNullOrEmpty()) return
        if (noteUrl.isNotEmpty()) {
            val file = File(context.filesDir.toString() + "/recourse", content.noteFile)
            // 构建图片加载请求（核心逻辑）
            val requestBuilder = if (file.exists()) {
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(file)
                    .override(noteView.width, noteView.height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                Glide.with(context)
                    .load(noteUrl)
                    .override(noteView.width, noteView.height)
            }
            requestBuilder
                .optionalCenterInside()
                .into(noteView)

        }
        delay(200)
        // Posted after the delay, so onNoteLoad runs on the UI thread.
        noteView.post {
            onNoteLoad?.invoke(pageIndex)
        }
    }

    // 设置页面内容
    fun setContent(index: Int,pageViewM:BookStudyViewModel,isCompleted: Boolean  = true ,isFree:Boolean  = false,) {
        // viewModel must be assigned before anything below, since the observers and both render
        // coroutines read it.
        viewModel  = pageViewM
        pageIndex = index
        val activity = context as BookStudyActivity
        // The observers are bound to the activity's lifecycle, not to this view; the set from the
        // previous call to setContent is removed before a new set is registered.
        typeObserver?.let { StickyEventBus.getStickyLiveData<Int>("type").removeObserver(it) }
        // The old observers are removed under boundIndex before it is updated; using the new index
        // here would leave the previous page's observers registered.
        endedObserver?.let { StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$boundIndex").removeObserver(it) }
        autoObserver?.let { StickyEventBus.getStickyLiveData<Long>("STATE_AUTO_$boundIndex").removeObserver(it) }
        boundIndex = index
        // The Int value is ignored; visibility is recomputed from the view model's pageIndex.
        // Being LiveData, a key that already holds a value delivers it to a new observer once the
        // activity is started.
        typeObserver = Observer<Int> {
            if (pageViewM.pageIndex == 4 || pageViewM.pageIndex == 1) {
                noteView.visibility = VISIBLE
                pageView.visibility = INVISIBLE
            } else {
                pageView.visibility = VISIBLE
                noteView.visibility = INVISIBLE
            }
            onMode?.invoke(index)
        }.also { StickyEventBus.getStickyLiveData<Int>("type").observe(activity, it) }
        endedObserver = Observer<Long> {
            onBackPage?.invoke()
        }.also { StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$index").observe(activity, it) }
        autoObserver = Observer<Long> {
            pageView.setRectsVisible(viewModel.isShowTranslated, enableAnimation = true)
        }.also { StickyEventBus.getStickyLiveData<Long>("STATE_AUTO_$index").observe(activity, it) }
        // An empty pageFile forces the shared view model's pageIndex to 4, which makes mode true
        // here and skips playback in renderPdf.
        if (pageViewM.bookPageList[pageIndex].pageFile.isEmpty()) {
            pageViewM.pageIndex = 4
        }
        val mode = (pageViewM.pageIndex == 4 || pageViewM.pageIndex == 1)
        pageView.visibility = INVISIBLE
        noteView.visibility = INVISIBLE
        // lifecycleScope runs on the immediate main dispatcher, so both coroutines start their
        // Glide requests before suspending at delay, and the visibility set below applies before
        // their posted blocks run.
        activity.lifecycleScope.launch {
            renderNote()
        }
        activity.lifecycleScope.launch {
            renderPdf(isCompleted, activity)
        }
        if(!mode){
            pageView.visibility = VISIBLE
            noteView.visibility = INVISIBLE
        }
        if(mode) {
            noteView.visibility = VISIBLE
            pageView.visibility = INVISIBLE
        }
        if (isFree) {
            if (!viewModel.bookPageList[pageIndex].isFree && pageIndex >= viewModel.countD) {
                SpeechGlobalState.pendingRequests
            } else {
                viewModel
            }
            viewModel.bookPageList[pageIndex].pageUrl
        }
    }

    /**
     * Scales each control from page coordinates by the smaller of the two axis ratios, keeping its
     * aspect. Example: a 1080x1920 view and a 540x1200 page give ratios 2.0 and 1.6, so the scale
     * is 1.6; position (100, 200) maps to (160, 320) and shape 50x20 to 80x32.
     */
    fun buildRoundedRectangles(list: List<Control>, isSentences: Boolean): Set<RoundedRectangle> {
        val width = this@BookPageView.width
        val height = this@BookPageView.height
        // 先过滤出符合条件的 control
        val filteredControls = list.filter { control ->
            if (isSentences) {
                // With isSentences, only controls that have spoken-evaluation sentences are kept.
                control.content.sentences.isNotEmpty() // 只获取口语评测的数据
            } else {
                true
            }
        }
        // 再将 filteredControls 转换为 Set<RoundedRectangle>
        return filteredControls.map { control ->
            val scaleFactorX =
                width.toFloat() / control.control.pageSize[0].toDouble().toInt()
            val scaleFactorY =
                height.toFloat() / control.control.pageSize[1].toDouble().toInt()
            val scaleFactor = min(scaleFactorX, scaleFactorY)

            val translatedX =
                control.control.position[0].toInt().toFloat() * scaleFactor
            val translatedY =
                control.control.position[1].toInt().toFloat() * scaleFactor + 0

            val rectWidth =
                control.control.shapeData[0].toDouble().toFloat() * scaleFactor
            val rectHeight =
                control.control.shapeData[1].toDouble().toFloat() * scaleFactor

            // Both id and controlId carry the control's id; the label is the translated text
            // passed through StringUtils.tagsHandle.
            RoundedRectangle(
                id = control.control.controlId,
                rectX = translatedX,
                rectY = translatedY,
                rectWidth = rectWidth,
                rectHeight = rectHeight,
                pageId = control.control.pageId,
                controlId = control.control.controlId,
                text = StringUtils.tagsHandle(control.content.translatedText.toString())
            )
        }.toMutableSet()
    }

    /**
     * Builds only the sentence-bearing rectangles, and throws when the current page's controlList
     * is null.
     */
    fun getCurrentMark() = buildRoundedRectangles(viewModel.bookPageList[pageIndex].controlList!!,true)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reapplies the white background on every size change.
        setBackgroundColor(context.getColor(R.color.white))
    }

    /**
     * Null until Glide has delivered the page image.
     */
    val pageDrawable: Drawable? get()=pageView.drawable

    /**
     * Event-bus observers are left registered here; they are removed only by the next setContent
     * or when the activity's lifecycle ends.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
}
