/*
 * Runs a page-by-page reading screen for a digital book. It takes the page list left in
 * SpeechGlobalState, downloads missing page images, note pages and audio into filesDir/recourse,
 * and plays clipped audio for tapped or auto-played controls through one ExoPlayer. viewModel.mode
 * decides which panels show and how back presses and downloads behave: 0 is the original view, 1
 * note mode, 2 auto play, 3 evaluation, and in mode 4 the back key finishes the screen. Playback
 * is chained through callbacks: playBookMedia builds a page's control list, playNextFrom walks it
 * under a session number, and playControl or playSectionTimes clip the audio and attach one end
 * listener in playerListener, which stopPlayback removes. The player and the cache factory are
 * built in onStart and the player is released in onStop, so playback calls depend on that window.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.singleClick
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.Control
import com.mirilor.android.cn.domain.model.ControlTime
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.domain.model.ReviewRequest
import com.mirilor.android.cn.domain.model.Sentence
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.ui.dialog.SentenceTestPopup
import androidx.activity.result.contract.ActivityResultContracts
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.utils.StringUtils
import com.mirilor.android.cn.widget.CircularProgressView
import com.mirilor.android.cn.widget.RecordButton
import com.mirilor.ext.permission.PermissionHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.xs.SingEngine
import app.databinding.ReadPageBinding
import app.databinding.RecordBinding
import app.intent.DownloadResult
import app.intent.DownloadPdf
import app.intent.PageDownloadProgress
import app.intent.Effect
import com.mirilor.android.cn.base.LoadingState
import app.intent.PageReviewState
import app.intent.RecordReview
import app.intent.AddBookShelf
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class BookStudyActivity : BaseMviActivity<ReadPageBinding>() {

    /**
     * NO_OP is compared by identity in playIncentiveSound, so only this exact lambda instance
     * means no end callback; a different empty lambda still gets a listener.
     */
    companion object {
        const val DEFAULT_INT = 0
        // 默认的空回调，传入它时不监听激励音播放结束
        private val NO_OP: () -> Unit = {}
    }

    /**
     * Built on the first showPayDialog call and reused afterwards; show is skipped while it is
     * already showing.
     */
    var bookDialog: ConfirmDialog? = null

    /**
     * Read from the shared preferences in initView; when false the add-to-bookshelf button is
     * hidden.
     */
    var isApproved = false

    // -------------------- 回调跳过标记 --------------------

    var skipNextAutoPlay = false
    /**
     * Session counter for auto play: playBookMedia increments it and captures the new value, and
     * playNextFrom drops any callback whose captured value no longer matches. skipNextAutoPlay
     * above, when true, makes the next playBookMedia call return at once and clears itself; it is
     * set right before a delayed page-turn runnable is posted.
     */
    var autoPlayIndex = 0

    /**
     * Built in onStart over the shared SimpleCache; playControl and playSectionTimes dereference
     * it with !!, so they throw if called before onStart.
     */
    var mediaCache: CacheDataSource.Factory? = null

    /**
     * Taken from the bookInfo extra; initData finishes the activity with result 1002 when it stays
     * at 0 or below.
     */
    var bookId: Long = 0

    /**
     * Read from the intent; exitPageMode compares currentPageIndex against it when leaving note
     * mode.
     */
    @JvmField var totalPageNumber: Int = 0

    var pageList: List<BookPageData>? = null

    /**
     * Rebuilt in each onStart and released in onStop; stopPlayback checks isInitialized before
     * touching it.
     */
    lateinit var player: ExoPlayer

    /**
     * Index into viewModel.bookPageList; the next-page checks use currentPageIndex + 1 and compare
     * it with the list size first.
     */
    @JvmField var currentPageIndex = 0

    /**
     * Set by playControl to the control being played, and posted on the STATE_ENDED_<page index>
     * sticky channel when a page finishes playing or the user backs out of a mode.
     */
    @JvmField var currentControlId: Long = 0

    /**
     * Evaluation engine: testStart configures and starts it, stopEngine stops it, and cancelEngine
     * and onStop cancel it only once it is initialized.
     */
    lateinit var mEngine: SingEngine

    // 状态管理
    @JvmField var isTesting: Boolean = false
    /**
     * Control whose section times size the record and replay durations in testStart and
     * playMyRecord; when null those use fallback values.
     */
    @JvmField var currentControl: Control? = null
    /**
     * These identifiers are filled by updateControlInfo and copied into the ReviewRequest built by
     * submitReview.
     */
    @JvmField var controlId: Long = 0
    var catalogId: Long = 0
    @JvmField var pageId: Long = 0
    var materialId: Long = 0
    @JvmField var sentenceId: Long = 0
    @JvmField var evaluatingType: Int = 0

    /**
     * Switches several paths: playControl clips whole sections instead of sectionTime lists,
     * record maps are keyed by sentenceId instead of controlId, and evaluation runs in testDialog
     * rather than on the bottom record button.
     */
    @JvmField var isLectureNote: Boolean = false

    /**
     * Sentence evaluation popup; onBackPressed hides it first when its window is showing, and
     * onPause and onResume reset its record button during lecture-note evaluation.
     */
    var testDialog: SentenceTestPopup? = null

    // The catalog shown by the catalog dialog; BookStudyClickListener picks it on each open.
    lateinit var bookCatalog: List<*>


    /**
     * Book passed in the bookInfo extra; when present, onPause posts a study record for it.
     */
    var digitalBook: DigitalBook? = null

    var lastCheckTime: Long = 0L

    /**
     * Matched by sectionId against the page review sentences when playMyRecord finds no stored
     * record for the current key.
     */
    var currentSentence: Sentence? = null

    /**
     * The single end listener attached by playControl or playSectionTimes; each call removes the
     * previous one, and stopPlayback removes it and sets this to null.
     */
    var playerListener: Player.Listener? = null

    override fun getLayoutId(): Int = R.layout.activity_book_study

    override val viewModel: BookStudyViewModel by viewModel()

    /**
     * Shown together with coverUrl in the download dialog that preloadPageResources opens.
     */
    @JvmField var bookName: String = ""
    var coverUrl: String = ""

    /**
     * Sent as scoreType in every review request; initData overwrites the default 2 with the
     * resourceType extra, which itself falls back to 0 when absent.
     */
    var resourceType: Int = 2

    /**
     * Each place in this class that sets the auto-play icon also sets this flag: true with the
     * start icon, false with the pause icon.
     */
    @JvmField var isAutoPlaying: Boolean = true

    /**
     * Keyed by sentenceId as text in lecture-note mode and by controlId otherwise; an entry here
     * is what playMyRecord treats as a known recording, and names without .wav get it appended.
     */
    @JvmField val recordFileNames = HashMap<String, String?>()
    /**
     * Remote audio address under the same keys, streamed by playMyRecord when no local wav file
     * exists.
     */
    @JvmField val recordUrls = HashMap<String, String?>()

    /**
     * Text of the current control's first sentence, set by updateControlInfo.
     */
    @JvmField var originalText: String = ""

    @JvmField val gson = Gson()

    /**
     * Filled in initData from bookPageList and keyed by pageId; pages without a noteUrl get no
     * entry.
     */
    val noteUrls = HashMap<Long, String>()
    /**
     * Unlike noteUrls this also stores null addresses, and playBookMedia treats a missing or empty
     * value for the current page as the end of playback.
     */
    val pageUrls = HashMap<Long, String?>()

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts; results go to ActivityResultHandler with tag 2.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    /**
     * initData stores here the index of the last page flagged isFree by scanning backwards: flags
     * [true, true, false] give 1, and no free page gives -1.
     */
    var firstFreePageIndex: Int = -1

    /**
     * Makes the group visible, then slides it up from one height below its resting place while
     * fading in over 300 ms; a group with height 0 only fades.
     */
    fun fadeSlideIn(viewGroup: ViewGroup) {
        viewGroup.visibility = View.VISIBLE
        viewGroup.translationY = viewGroup.height.toFloat()
        viewGroup.alpha = 0f
        viewGroup.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300) // 动画持续时间
            .start()
    }

    /** 从地址中取出文件名，没有合法扩展名时返回空串 */
    fun getFileName(url: String?): String {
        // Keeps the last path segment and drops any query: path/clip.mp3?v=2 gives clip.mp3, while
        // a segment with no dot, or one ending in a dot, gives an empty string.
        return if (url.isNullOrEmpty()) ""
        else url.substringAfterLast('/')
            .substringBefore('?')
            .takeIf { it.contains('.') && !it.endsWith(".") } ?: ""
    }

    /** 记录当前点读内容的相关信息 */
    fun updateControlInfo(control: Control) {
        // Reads the catalog id from the current page and the ids and text from the control's first
        // sentence, so the control needs at least one sentence and one sentence id or the indexing
        // throws.
        catalogId = viewModel.bookPageList[currentPageIndex].catalogId
        pageId = control.control.pageId
        controlId = control.control.controlId
        materialId = control.content.materialId
        sentenceId = control.content.sentenceIds[0]
        evaluatingType = control.content.sentences[0].evaluatingType
        originalText = control.content.sentences[0].originalText
    }

    /** 提交评测结果 */
    fun submitReview(result: EvaluationResult) {
        // Builds the request from the fields set by updateControlInfo, turns the score details
        // into a JSON string with Gson, and hands it to the view model as a RecordReview intent;
        // overall score, request id and audio path come straight from the result.
        Log.e("----test", "2当前id:$sentenceId")
        val request = ReviewRequest(
            studentId = viewModel.studentId,
            bookId = bookId,
            bookPageId = pageId,
            bookControlId = controlId,
            catalogId = catalogId,
            materialId = materialId,
            materialSentenceId = sentenceId,
            reviewsOverall = result.result.overall,
            reviewsDetail = Gson().toJson(result.result.details),
            requestId = result.request_id,
            appAudioPath = result.audioUrl,
            scoreType = resourceType
        )
        viewModel.sendUiIntent(RecordReview(request))
    }

    /**
     * Scales the view to 1.2 on both axes over 150 ms with both animators playing together;
     * whatever follows the grow step is handled by ScaleAnimatorListener.
     */
    fun scaleBounce(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 150
        animatorSet.start()
        animatorSet.addListener(ScaleAnimatorListener(0, view))
    }

    /**
     * Used as the record button's end action in testStart and when leaving evaluation mode in
     * exitPageMode.
     */
    fun stopEngine() {
        mEngine.stop()
    }

    override fun initData() {

        // 获取传过来的 DigitalBook
        val book = intent.getSerializableExtra("bookInfo") as? DigitalBook
        // A missing or wrongly typed bookInfo extra leaves bookId at 0, which triggers the early
        // finish below.
        digitalBook = book
        book?.let {
            bookId = it.bookId
            bookName = it.name
            coverUrl = it.coverUrl
        }
        viewModel.mode = intent.getIntExtra("bookType", 0)
        // bookType 1 opens straight into note mode, but turns back on the back and bookshelf
        // controls that switchToNoteMode hides and hides its close button.
        if (viewModel.mode == 1) {
            switchToNoteMode()
            binding.layoutAddBookshelf.visibility = View.VISIBLE
            binding.imgBack.visibility = View.VISIBLE
            binding.tvPageMode.visibility = View.GONE
            binding.imgCloseTest.visibility = View.GONE
        }
        totalPageNumber = intent.getIntExtra("totalPageNumber", 0)
        resourceType = intent.getIntExtra("resourceType", 0)
        viewModel.pageNumber = intent.getIntExtra("pageNumber", 0)
        viewModel.joinBookShelf = intent.getBooleanExtra("joinBookShelf", false)
        // A missing subjectId extra becomes the text null here, since toString is applied to a
        // nullable String.
        viewModel.subjectId = intent.getStringExtra("subjectId").toString()
        // Falls back to an empty list when no page list is stored; onDestroy clears the stored
        // list again.
        viewModel.bookPageList = SpeechGlobalState.pendingRequests ?: ArrayList()
        pageUrls.clear()
        noteUrls.clear()

        // 从末尾向前查找最后一个免费页
        firstFreePageIndex = viewModel.bookPageList.let { list ->
            for (i in list.indices.reversed()) {
                if (list[i].isFree) return@let i
            }
            -1
        }

        viewModel.bookPageList.forEach { page ->
            pageUrls[page.pageId] = page.pageUrl
            page.noteUrl?.let { noteUrls[page.pageId] = it }
        }

        // Result code 1002 is also what onBackPressed sets when it finishes from mode 4.
        if (bookId <= 0) {
            showToast("资源加载失败")
            dismissLoadingDialog()
            setResult(1002)
            finish()
            return
        }

        binding.titleText.text = if (viewModel.joinBookShelf) {
            "已加入书架"
        } else {
            "加入书架"
        }
        // The layout listener and the posted BookStudyRunnable run on later passes of the main
        // thread, after initData has filled the fields they read.
        binding.readView?.viewTreeObserver?.addOnGlobalLayoutListener(BookStudyLayoutListener(this))
        binding.readView?.post(BookStudyRunnable(2, this))
    }

    override fun render(state: ViewState) {
        when (state) {
            is LoadingState -> {}
            is PageDownloadProgress -> {
                // Closes the generic loading dialog and feeds the progress into the book download
                // dialog's CircularProgressView, only while that dialog is showing.
                dismissLoadingDialog()
                kotlin.reflect.AppState.bookDownloadDialog?.let {
                    if (it.isShowing) {
                        val progressView = it.findViewById<CircularProgressView>(R.id.progress)
                        progressView?.setProgress(state.progress)
                    }
                }
            }

            is DownloadResult -> {
                kotlin.reflect.AppState.bookDownloadDialog?.apply {
                    if (isShowing) dismiss()
                }
                // The read view is resumed and redrawn; in mode 2, playBookMedia is called without
                // a control, so it restarts the page from its first control only if
                // viewModel.isAutoPlay is still set.
                binding.readView?.setResume(true)
                binding.readView?.updateDrawables()
                if (viewModel.mode == 2) {
                    // 自动播放
                    Log.e("BookStudyActivity", "自动播放 -- 下载完成")
                    binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_start)
                    isAutoPlaying = true
                    playBookMedia(onEnd = {})
                }
            }

            is PageReviewState -> {
                val reviews = state.review
                if (reviews != null) {
                    // A null or 0% progress hides the footer and returns early, so the evaluation
                    // marks below are not redrawn.
                    if (reviews.progress == null || reviews.progress == "0%") {
                        binding.footerText.visibility = View.INVISIBLE
                        return
                    }
                    binding.footerText.visibility = View.VISIBLE
                    binding.footerText.text = reviews.progress.toString()

                    // 评测模式下显示当前页的标记
                    if (viewModel.mode == 3) {
                        val mark = binding.readView?.getCurPage()?.getCurrentMark()
                        mark?.let {
                            binding.ivTestCanvas.setRectangles(it, viewModel.pageReviewData)
                        }
                    }
                }
            }

            is Effect -> {
                val message = state.message
                // A null message is the success signal for adding to the bookshelf; any other
                // message is shown as a toast as it is.
                if (message != null) {
                    showToast(message)
                } else {
                    // 成功加入书架
                    showToast("已加入书架")
                    viewModel.joinBookShelf = true
                    binding.titleText.text = "已加入书架"
                }
            }

            else -> {}
        }
    }

    /** 切换到笔记模式 */
    fun switchToNoteMode() {
        // 先停止当前音频
        stopPlayback()

        // Forward swiping is unblocked only when a next page exists and is free or
        // SpeechGlobalState.isReady is true; otherwise blockForward keeps its earlier value.
        if (viewModel.bookPageList.size.let { s ->
                currentPageIndex + 1 in 0 until s
            }) {
            if (viewModel.bookPageList[currentPageIndex + 1].isFree || SpeechGlobalState.isReady) {
                binding.swipeLayout?.blockForward = false
            }
        }
        viewModel.mode = 1
        fadeSlideOut(binding.layoutBottomAction)
        binding.tvPageMode.text = "笔记模式"
        binding.layoutAddBookshelf.visibility = View.GONE
        binding.layoutBookSetting.visibility = View.GONE
        binding.imgBack.visibility = View.GONE
        binding.imgCloseTest.visibility = View.VISIBLE
        // Posts 1 on the sticky type channel, which exitPageMode resets to 0; LiveData hands the
        // latest value to observers that attach later.
        StickyEventBus.getStickyLiveData<Int>("type").postValue(1)

    }

    /** 退出当前模式，回到原图模式 */
    fun exitPageMode() {

        // The bottom bar slides back in for every mode except 0; the mode 3 branch stops the
        // engine, restores the translation text per isShowTranslated, clears the canvas selection
        // and hides the test popup.
        if (viewModel.mode != 0) {
            fadeSlideIn(binding.layoutBottomAction)
        }
        if (viewModel.mode == 3) {
            isTesting = true
            stopEngine()
            // 更新UI显示
            binding.richText?.visibility =
                if (viewModel.isShowTranslated) View.VISIBLE else View.GONE
            binding.ivTestCanvas.apply {
                // 清除所有标记
                selectedId = null
                highlightRect = null
                invalidate()  // 刷新画布
            }

            fadeSlideOut(binding.layoutPopTest)

        }
        if (viewModel.mode == 1) {
            // 切换回原图模式
            viewModel.mode = 0
            // Leaving note mode at or past totalPageNumber schedules BookStudyRunnable 5 after 300
            // ms.
            if (currentPageIndex >= totalPageNumber) {
                Handler(Looper.getMainLooper()).postDelayed(BookStudyRunnable(5, this), 300)
            }
        }
        // Whatever the previous mode, the screen ends in mode 0 with the page, bookshelf, setting
        // and catalog controls visible.
        viewModel.mode = 0
        binding.tvPageMode.text = ""
        binding.ivTestCanvas.visibility = View.GONE
        binding.layoutAutoAction.visibility = View.GONE
        binding.layoutPageAction.visibility = View.VISIBLE
        binding.layoutAddBookshelf.visibility = View.VISIBLE
        binding.layoutBookSetting.visibility = View.VISIBLE
        binding.layoutBookCatalog.visibility = View.VISIBLE
        binding.imgBack.visibility = View.VISIBLE
        binding.imgCloseTest.visibility = View.GONE
        StickyEventBus.getStickyLiveData<Int>("type").postValue(0)
        // Preloading the next page also sets blockForward from that page's free flag, so a paid
        // next page blocks swiping again after note mode unblocked it.
        val nextIndex = currentPageIndex + 1
        if (nextIndex in viewModel.bookPageList.indices) {
            preloadPageResources(viewModel.bookPageList[nextIndex])
        }
    }

    /** 处理自动播放逻辑 */
        // 依次播放本页的点读内容，sessionId 过期时停止
        fun playNextFrom(sessionId: Int, index: Int, controlList: List<Control>) {
            // Each playControl here gets an end callback that calls this again with index + 1, so
            // the walk advances only when the player reports a clip has ended. A stale sessionId
            // stops it silently: a walk started as session 3 ends once a newer playBookMedia call
            // has raised the counter to 4.
            if (sessionId != autoPlayIndex) {
                return
            }

            // Past the last control the page is done; the next step depends on whether the next
            // page is locked, auto paging is on, or neither.
            if (index >= controlList.size) {
                // 本页播完
                viewModel.isAutoPlaying = true
                binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                isAutoPlaying = false
                StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$currentPageIndex").postValue(currentControlId)

                // A next page that is not free while SpeechGlobalState.isReady is false stops
                // playback and shows the purchase dialog instead of turning.
                if (currentPageIndex + 1 < viewModel.bookPageList.size && !viewModel.bookPageList[currentPageIndex + 1].isFree && !SpeechGlobalState.isReady) {

                    stopPlayback()

                    viewModel.isAutoPlaying = true
                    binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                    isAutoPlaying = false

                    showPayDialog()
                } else {

                    // With auto paging on and the current page free or isReady true,
                    // BookStudyRunnable 3 runs 1.5 s later, and skipNextAutoPlay makes the next
                    // playBookMedia call return without playing.
                    if (viewModel.isAutoPage && currentPageIndex + 1 < viewModel.bookPageList.size && (viewModel.bookPageList[currentPageIndex].isFree || SpeechGlobalState.isReady)) {
                        // 自动分页，继续往后翻页
                        skipNextAutoPlay = true
                        Handler(Looper.getMainLooper()).postDelayed(BookStudyRunnable(3, this), 1500) // 延迟 1.5 秒
                    } else {

                        // Otherwise, the last page included, completion is announced and
                        // BookStudyRunnable 4 runs after 1 s.
                        viewModel.isAutoPlaying = true
                        showToast("自动播放完成")

                        Log.e("playBookMedia", "当前页播放完成，非自动分页，循环播放")

                        StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$currentPageIndex").postValue(currentControlId)
                        Handler(Looper.getMainLooper()).postDelayed(BookStudyRunnable(4, this), 1000) // 延迟 1 秒
                    }
                }

                return
            }

            val control = controlList[index]

            Log.e("playBookMedia", "播放 index=$index id=${control.control.controlId}")

            // The control at index is played and its end callback continues with index + 1 under
            // the same session id.
            playControl(
                control = control,
                onEnd = { playNextFrom(sessionId, index + 1, controlList) }
            )
        }

    /**
     * Entry for both single taps and auto play: it stops current audio, gathers the controls of
     * every list entry that shares the current pageId, then either plays one control with onEnd
     * (auto play off) or starts a new auto-play session.
     */
    fun playBookMedia(control: Control? = null, onEnd: (() -> Unit)? = null) {

        if (skipNextAutoPlay) {
            skipNextAutoPlay = false
            return
        }

        stopPlayback()

        val currentPageId = viewModel.bookPageList[currentPageIndex].pageId

        val pageUrl = pageUrls[currentPageId]

        // An empty or missing page image address for the current page counts as the end of
        // playback, even when auto play is off.
        if (pageUrl.isNullOrEmpty()) {
            showToast("自动播放完毕")
            return
        }

        val targetList =
            viewModel.bookPageList.filter { it.pageId == currentPageId }

        val controlList = mutableListOf<Control>().apply {
            // The control lists are force-unwrapped, so a page entry with a null list throws here.
            targetList.forEach { addAll(it.controlList!!) }
        }

        if (viewModel.isAutoPlay) {

            // An auto-play request outside mode 2 clears the request and plays nothing.
            if (viewModel.mode != 2) {
                viewModel.isAutoPlay = false
                return
            }
            Log.e("playBookMedia", "自动播放---")
            viewModel.isAutoPlaying = false
            // Pre-increment gives this run a new session id, which every older playNextFrom walk
            // then fails to match.
            val sessionId = ++autoPlayIndex

            // On the last page auto play stops before playing anything: with 10 pages and
            // currentPageIndex 9, 9 + 1 == 10.
            if (currentPageIndex + 1 == viewModel.bookPageList.size) {
                viewModel.isAutoPlaying = true
                binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                isAutoPlaying = false
                return
            }

            viewModel.mode = 2
            binding.layoutAutoAction.visibility = View.VISIBLE
            binding.layoutPageAction.visibility = View.GONE
            binding.tvPageMode.text = "自动播放模式"
            binding.layoutAddBookshelf.visibility = View.GONE
            binding.layoutBookSetting.visibility = View.VISIBLE
            binding.imgBack.visibility = View.GONE
            binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_start)
            isAutoPlaying = true
            // A page with no controls goes straight to the page-end decision: a locked next page
            // shows the purchase dialog, auto paging turns the page after 1.5 s through
            // BookStudyRunnable 7, otherwise playback ends.
            if (controlList.isEmpty()) {
                if (viewModel.isAutoPage) {
                    if (currentPageIndex + 1 < viewModel.bookPageList.size && (!viewModel.bookPageList[currentPageIndex + 1].isFree) && (!SpeechGlobalState.isReady)) {
                        // 停止
                        stopPlayback()
                        viewModel.isAutoPlaying = true
                        binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                        isAutoPlaying = false
                        // 弹窗
                        showPayDialog()
                    } else if (currentPageIndex + 1 < viewModel.bookPageList.size && (viewModel.bookPageList[currentPageIndex].isFree || SpeechGlobalState.isReady)) {
                        skipNextAutoPlay = true
                        Handler(Looper.getMainLooper()).postDelayed(BookStudyRunnable(7, this), 1500)
                    } else {
                        showToast("自动播放完成")
                        Log.e("playBookMedia", "自动播放完成")
                        viewModel.isAutoPlaying = true
                        binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                        isAutoPlaying = false
                    }
                } else {
                    Log.e("playBookMedia", "自动播放完成112")
                    binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                    isAutoPlaying = false
                    viewModel.isAutoPlaying = true
                    stopPlayback()
                }
                return
            }
            // A tapped control starts the walk at its own position: tapping the control at index 2
            // plays it, then continues with index 3 onward.
            if (control != null) {
                val index = controlList.indexOfFirst { it.control.controlId == control.control.controlId }
                if (index != -1) {

                    Log.e("playBookMedia", "自动播放 - 点读" + index)

                    playControl(
                        control,
                        onEnd = { playNextFrom(sessionId, index + 1, controlList) }
                    )
                } else {
                    showToast("未找到对应内容")
                }
            } else {
                // 无 control，从第一个一直播到最后
                playNextFrom(sessionId, 0, controlList)
            }

        } else {
            // Without auto play only a given control is played; a null control leaves nothing
            // playing after the stopPlayback above.
            if (control != null) {
                Log.e("playBookMedia", "单个播放")
                playControl(control, null, onEnd)
            }
        }
    }

    /** 播放控制 */
    fun playControl(
        control: Control,
        targetSectionId: Long? = null,
        onEnd: (() -> Unit)? = null
    ) {
        val localFile =
            File("${filesDir}/recourse", "audio_${getFileName(control.content.mediaUrl)}")
        val mediaItem: MediaItem =
            if (localFile.exists()) MediaItem.fromUri(Uri.fromFile(localFile))
            else MediaItem.Builder().setUri(control.content.mediaUrl).build()

        currentControlId = control.control.controlId

        if (isLectureNote) {
            // Section times are in seconds and ClippingMediaSource takes microseconds, so each is
            // multiplied by 1000 twice: 2.5 s becomes 2500 and then 2,500,000.
            val sectionBegin = (control.content.sectionBeginTime * 1000).toLong()
            val sectionEnd = (control.content.sectionEndTime * 1000).toLong()
            var clipStart = sectionBegin * 1000
            var clipEnd = sectionEnd * 1000

            // A targetSectionId narrows the clip to that one sentence; if no sentence matches, the
            // whole section plays.
            if (targetSectionId != null) {
                control.content.sentences.find { it.sectionId == targetSectionId }?.let {
                    clipStart = (it.sectionBeginTime * 1000).toLong() * 1000
                    clipEnd = (it.sectionEndTime * 1000).toLong() * 1000
                }
            }

            val factory = ProgressiveMediaSource.Factory(mediaCache!!, DefaultExtractorsFactory())

            // The true enables the initial discontinuity; dynamic clipping updates and positions
            // relative to the default position are both off.
            val clipSource = ClippingMediaSource(
                factory.createMediaSource(mediaItem),
                clipStart,
                clipEnd,
                true,
                false,
                false
            )

            player.setMediaSource(clipSource, false)
            player.setPlaybackSpeed(viewModel.playSpeed)
            player.prepare()
            player.play()

            // 移除上一次的监听
            playerListener?.let { player.removeListener(it) }
            if (onEnd != null) {
                // 播放结束后回调 onEnd
                playerListener = BookStudyPlaybackEndListener(this, onEnd).also {
                    player.addListener(it)
                }
            }

        } else {
            // Outside lecture notes a control can hold several time ranges played in order; a null
            // or empty sectionTime list plays nothing and never calls onEnd, so an auto-play walk
            // does not move past that control.
            val sectionTimes: List<ControlTime>? = control.content.sectionTime

            if (!sectionTimes.isNullOrEmpty()) {
                playSectionTimes(
                    index = 0,
                    mediaItem = mediaItem,
                    sections = sectionTimes,
                    onEnd = onEnd
                )
            }

        }
    }

    /** 依次播放各个时间片段 */
    fun playSectionTimes(
        index: Int,
        mediaItem: MediaItem,
        sections: List<ControlTime>,
        onEnd: (() -> Unit)?
    ) {
        // Reaching index == sections.size means every range has been handed to the player, so
        // onEnd fires; for an empty list that happens at once.
        if (index >= sections.size) {
            onEnd?.invoke()
            return
        }

        val section = sections[index]
        // Same seconds-to-microseconds scaling as playControl: a range from 1.2 to 3.0 gives
        // 1,200,000 to 3,000,000.
        val clipStart = (section.begin * 1000).toLong() * 1000
        val clipEnd = (section.end * 1000).toLong() * 1000

        Log.e("playControl", "播放 ： " + clipStart + " ==== " + clipEnd)

        val factory = ProgressiveMediaSource.Factory(mediaCache!!, DefaultExtractorsFactory())

        val clipSource = ClippingMediaSource(
            factory.createMediaSource(mediaItem),
            clipStart,
            clipEnd,
            true,
            false,
            false
        )

        // Each range replaces the previous source with the position reset;
        // BookStudyPlaylistListener receives the index, item, range list and onEnd.
        player.setMediaSource(clipSource, true)
        player.setPlaybackSpeed(viewModel.playSpeed)  // ✅ 设置播放速度
        player.prepare()
        playerListener?.let { player.removeListener(it) }
        playerListener = BookStudyPlaylistListener(
            index,
            this,
            mediaItem,
            sections,
            onEnd
        ).also {
            player.addListener(it)
        }
    }

    /** 按分数播放激励音效 */
    fun playIncentiveSound(score: Double, playNext: () -> Unit = NO_OP) {
        // 根据分数播放不同的声音
        val uri = RawResourceDataSource.buildRawResourceUri(
            if (score < 40.0) R.raw.sound_incentive_40
            else if (score < 70.0) R.raw.sound_incentive_40_70
            else if (score < 85.0) R.raw.sound_incentive_70_85
            else R.raw.sound_incentive_85
        )
        // Score bands pick the clip: below 40, 40 up to 70, 70 up to 85, and 85 or more, so 69.9
        // falls in the second band and 70.0 in the third. The raw resource is read through a plain
        // DefaultDataSource, not the media cache.
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val mediaItem = MediaItem.fromUri(uri)
        val factory = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
        player.setMediaSource(factory.createMediaSource(mediaItem))
        player.setPlaybackSpeed(viewModel.playSpeed)  // ✅ 设置播放速度
        player.prepare()
        player.play()
        // Only the default NO_OP skips the end listener; the listener added here is not kept in
        // playerListener.
        if (playNext !== NO_OP) {
            player.addListener(BookStudyPlaybackEndListener(this, playNext))
        }
    }

    /** 播放我的录音 */
    fun playMyRecord(review: EvaluationResult? = null) {

        // The record key is sentenceId in lecture-note mode and controlId otherwise; a stored file
        // name under it selects the playback branch.
        val fileNameMatch = recordFileNames.containsKey(if (isLectureNote) sentenceId.toString() else controlId.toString())
        if (fileNameMatch) {
            viewModel.isAutoPlay = false
            stopPlayback()

            // A null stored address makes this throw, even when the local file exists.
            val record = recordUrls[if (isLectureNote) sentenceId.toString() else controlId.toString()]!!
            val fileName = recordFileNames[if (isLectureNote) sentenceId.toString() else controlId.toString()].toString()
            // A stored name without .wav gets it appended: abc becomes record/abc.wav, while
            // abc.wav stays record/abc.wav.
            val file = if (fileName.endsWith(".wav")) {
                File(filesDir, "record/$fileName")
            } else {
                File(filesDir, "record/$fileName.wav")
            }
            // A local file wins; only without it is the stored address streamed.
            val mediaItem: MediaItem = if (file.exists()) {
                Log.e("playMyRecord", "当前播放本地：${recordFileNames[sentenceId.toString()]}")
                MediaItem.fromUri(Uri.fromFile(file))
            } else {
                Log.e("playMyRecord", "当前播放云：${recordUrls[sentenceId.toString()]}")
                MediaItem.fromUri(record)
            }
            val factory = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this), DefaultExtractorsFactory())
            player.setMediaSource(factory.createMediaSource(mediaItem))
            player.setPlaybackSpeed(viewModel.playSpeed)  // ✅ 设置播放速度
            player.prepare()
            player.play()
            // 播放完成后显示结果
            if (review != null) {
                if (isLectureNote) {
                    testDialog?.playMyVoice {
                        submitReview(review)
                    }
                } else {
                    val sectionBeginTime =
                        currentControl?.content?.let { (it.sectionBeginTime * 1000).toLong() } ?: 0L
                    val sectionEndTime =
                        currentControl?.content?.let { (it.sectionEndTime * 1000).toLong() } ?: 0L
                    val highlightDuration = sectionEndTime - sectionBeginTime
                    binding.tvRecordStatus.text = "结束播放"
                    binding.recordButton.post(
                        DelayedTask(
                            this,
                            highlightDuration,
                            review,
                            0
                        )
                    )
                }
            }
        } else {
            // 本地没有记录时，从评测数据中取出当前句子的录音
            val sentencesList = viewModel.pageReviewData?.sentences
            // Falls back to the page review data and picks the sentence whose sectionId matches
            // currentSentence. Its audio path and request id are stored under the current record
            // key before replaying.
            val sentence =
                sentencesList?.find { s -> currentSentence?.let { s.sectionId == it.sectionId } == true }
            // The recursive call finds the key just stored and takes the playback branch; with no
            // matching sentence nothing plays.
            if (sentence != null) {
                val recordKey = if (isLectureNote) sentenceId.toString() else controlId.toString()
                recordUrls[recordKey] =
                    sentence.appAudioPath
                recordFileNames[recordKey] = sentence
                    .requestId
                playMyRecord(review)
            }
        }
    }

    /** 申请录音权限 */
    fun requestRecordPermission() {
        PermissionHelper.requestPermission(
            permissionHelper,
            "android.permission.RECORD_AUDIO",
            BookStudyRunnable(6, this), // 权限通过回调
            BookStudyResultConsumer(0, this), // 永久拒绝回调
            ListLoggingConsumer(0) // 拒绝回调
        )
    }

    /**
     * Uses the controlId key only; the row shows when a file named by the stored address exists
     * under filesDir/record, or when any file name is stored for that key.
     */
    fun updateRecordVisibility(rbText: LinearLayoutCompat) {
        val hasRecord = recordUrls[controlId.toString()]?.let { url ->
            File(filesDir, "/record/$url").exists()
        } ?: false
        val hasLabel = recordFileNames.containsKey(controlId.toString())
        rbText.visibility = if (hasRecord || hasLabel) View.VISIBLE else View.GONE
    }

    /**
     * Confirm opens the activation-code screen and cancel opens the purchase screen; these
     * callbacks are fixed when the dialog is first built.
     */
    fun showPayDialog() {
        if (bookDialog == null) {
            bookDialog = ConfirmDialog(
                this,
                "数字图书",
                "当前图书为体验状态，购买图书或激活后可阅读和使用完整的内容和功能",
                "我有激活码",
                "去购买",
                true,
                onConfirm = {
                    startActivity(Intent(this, CouponCodeActivity::class.java))
                },
                onCancel = {
                    startActivity(Intent(this, BookPayActivity::class.java))
                },
                onDismiss = {}
            )
        }

        bookDialog?.takeIf { !it.isShowing }?.show()
    }

    /**
     * Confirm opens this app's system details page, addressed by a package: URI with the package
     * name, where microphone access can be granted.
     */
    fun showSettingDialog() {
        ConfirmDialog(
            this,
            "\"阅读宝\"想访问你的麦克风",
            "若不允许，将无法使用跟读评测、背诵录音等功能",
            "去设置",
            "取消",
            onConfirm = {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        ).show()
    }

    /**
     * Stops and empties the player and detaches the stored end listener, so a pending onEnd cannot
     * advance a walk; errors are only logged, and before onStart the player is uninitialized and
     * nothing happens.
     */
    fun stopPlayback() {

        if (::player.isInitialized) {
            try {
                player.stop()
                player.clearMediaItems()
                // 清除之前的 listener
                playerListener?.let {
                    player.removeListener(it)
                    playerListener = null
                }
            } catch (e: Exception) {
                Log.e("EXO", "stopPlay 错误：${e.message}", e)
            }
        }
    }

    /** 启动评测 */
    fun testStart(coreType: Int, refText: String) {
        // Playback is stopped first so audio does not overlap the recording.
        stopPlayback()

        // The reference text goes through StringUtils.tagsHandle, and for coreType 12 it is
        // further passed through AppState.spellingText.
        val text = StringUtils.tagsHandle(refText)

        try {
            val pram = JSONObject()
            pram.put("coreType", kotlin.reflect.AppState.coreType(coreType))
            if (coreType == 12) {
                pram.put("refText", kotlin.reflect.AppState.spellingText(text, true))
            } else {
                pram.put("refText", text)
            }
            // rank, precision and typeThres are the same for every request.
            pram.put("rank", 100)
            pram.put("precision", 0.1)
            pram.put("typeThres", 4)
            val raw = mEngine.buildStartJson("a227", pram)
            mEngine.setStartCfg(raw)
            mEngine.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isLectureNote) {
            isTesting = true
        } else {
            binding.footerPanel.visibility = View.INVISIBLE
            binding.rightPanel.visibility = View.INVISIBLE
            // For a section from 2.0 to 5.0 this is 5,000,000 − 2,000,000 + 1500 = 3,001,500.
            // recordingTime is then 3001 and the button gets 9003. Without a current control the
            // value is 3,000,000, giving 3000 and 9000.
            val highlightDuration =
                (currentControl?.let { (it.content.sectionEndTime * 1000).toLong() * 1000 - (it.content.sectionBeginTime * 1000).toLong() * 1000 + 1500 })
                    ?: 3_000_000L

            val recordingTime = highlightDuration / 1000
            binding.recordButton.setStateAnimated(
                (recordingTime * 3),
                RecordButton.State.RECORDING
            ) { stopEngine() }
        }

    }

    /**
     * Most views share BookStudyClickListener, told apart by the number passed with the activity;
     * both close buttons go through singleClick to onBackPressed, so they follow the same mode
     * rules as the back key.
     */
    override fun initListener() {
        binding.layoutBookCatalog.setOnClickListener(
            BookStudyClickListener(0, this)
        )
        binding.layoutBookSetting.setOnClickListener(
            BookStudyClickListener(3, this)
        )
        singleClick(this, binding.imgCloseAutoPlay) {
            onBackPressed()
        }
        singleClick(this, binding.imgCloseTest) {
            onBackPressed()
        }
        binding.imgBack.setOnClickListener(
            BookStudyClickListener(4, this)
        )
        binding.extraPanel.setOnClickListener(
            BookStudyClickListener(5, this)
        )
        binding.ivTestCanvas.setOnRectClickListener(BookStudyTestRectClickListener(this))
        binding.footerPanel.setOnClickListener(
            BookStudyClickListener(6, this)
        )
        binding.rightPanel.setOnClickListener(
            BookStudyClickListener(7, this)
        )
        binding.leftPanel.setOnClickListener(BookStudyClickListener(8, this))
        binding.sideLayout.setOnClickListener(
            BookStudyClickListener(9, this)
        )
        binding.recordButton.setOnClickListener(
            BookStudyClickListener(10, this) // 录音
        )
        binding.imgAutoStatus.setOnClickListener(
            BookStudyClickListener(11, this)
        )
        binding.imgAutoPage.setOnClickListener(
            BookStudyClickListener(
                1,
                this
            )
        )

        // The add request is sent only while the book is not yet on the shelf; the Effect branch
        // in render then marks it joined.
        singleClick(this, binding.layoutAddBookshelf) {
            // 加入书架
            if (!viewModel.joinBookShelf) {
                viewModel.sendUiIntent(AddBookShelf(bookId))
            }
        }
        binding.iconSixth.setOnClickListener(
            BookStudyClickListener(2, this)
        )
        // A click listener makes the popup panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        binding.layoutPopTest.setOnClickListener(NoOpClickListener(0))
        binding.swipeLayout?.onBlockForwardListener =
            BookStudyBlockForwardListener(
                this
            )

        // "play" plays the tapped control (playBookMedia), "pause" pauses the player.
        StickyEventBus.getStickyLiveData<Control?>("play").observe(
            this, FunctionObserver(1) {
                playBookMedia(it as Control?)
            }
        )

        // Only the player is paused; auto-play flags, session id and end listener stay as they
        // are.
        StickyEventBus.getStickyLiveData<Long>("pause").observe(
            this, FunctionObserver(1) {
                player.pause()
            }
        )

    }

    /**
     * When the permission is already granted (checkSelfPermission returns 0, PERMISSION_GRANTED)
     * the request still goes through PermissionHelper; otherwise an explanation dialog comes
     * first, and cancelling it opens the settings prompt.
     */
    override fun initView() {

        // 启动权限申请
        val recordPermissions = arrayOf(
            "android.permission.RECORD_AUDIO",
        )

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, recordPermissions[0]) == 0) {
            requestRecordPermission()
        } else {
            ConfirmDialog(
                this,
                "录音权限",
                "为了正常使用跟读评测、背诵功能，请您开启录音权限",
                "下一步",
                "取消",
                onConfirm = { requestRecordPermission() },
                onCancel = { showSettingDialog() }
            ).apply {
                show()
            }

        }

        // The approved flag in the bxj_sp preferences decides whether the bookshelf button shows.
        val sp = getSharedPreferences("bxj_sp", MODE_PRIVATE)
        isApproved = sp.getBoolean("app_config_approved", false)

        binding.layoutAddBookshelf.visibility = if (!isApproved) View.GONE else View.VISIBLE

        binding.imgAutoPage.setImageResource(if (viewModel.isAutoPage) R.mipmap.icon_auto_page_open else R.mipmap.icon_auto_page_close)

        binding.readView?.onPageTurnListener =
            BookStudyPageChangeListener(this)

        // The eye-care overlay is applied at startup only when the view model's isEyeCareMode is
        // set.
        if (viewModel.isEyeCareMode) {
            updateOverlayColor()
        }
    }

    /**
     * Back closes things in order: a showing test popup, then any non-zero mode (mode 4 finishes
     * with result 1002, others return to mode 0), and only in mode 0 the activity itself; leaving
     * a mode first posts the STATE_ENDED channel for the current page.
     */
    override fun onBackPressed() {
        if (testDialog?.popupWindow?.isShowing == true) {
            testDialog!!.hideWithAnimation()
        } else {
            if (viewModel.mode != 0) {
                StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$currentPageIndex").postValue(currentControlId)
                stopPlayback()
                if (viewModel.mode == 4) {
                    setResult(1002)
                    finish()
                } else {
                    exitPageMode()
                }

            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Clears the shared page list and play queue so they do not outlive this screen; initData
     * falls back to an empty list when the page list is null.
     */
    override fun onDestroy() {
        // 清除 provider 缓存
        SpeechGlobalState.pendingRequests = null
        SpeechGlobalState.playQueue = null
        super.onDestroy()
    }

    /**
     * Cancels any running evaluation, resets the popup record button during lecture-note
     * evaluation, and reports the current page for the book.
     */
    override fun onPause() {
        cancelEngine()
        if (viewModel.mode == 3 && isLectureNote) {
            testDialog?.let {
                val recordBinding = it.binding as RecordBinding
                recordBinding.recordButton.complete()
                recordBinding.recordButton.state = RecordButton.State.INIT
            }
        }
        if (digitalBook != null) {
            viewModel.postStudyRecord(
                digitalBook!!,
                viewModel.bookPageList,
                currentPageIndex
            )
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The same record button reset as onPause, so the popup shows its initial state when the
        // screen returns.
        if (viewModel.mode == 3 && isLectureNote) {
            testDialog?.let {
                val recordBinding = it.binding as RecordBinding
                recordBinding.recordButton.complete()
                recordBinding.recordButton.state = RecordButton.State.INIT
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The SimpleCache is kept in AppState and created only once, as a SimpleCache folder can
        // be held by one instance at a time; the factory and player below are rebuilt on every
        // start.
        if (kotlin.reflect.AppState.mediaCache == null) {
            kotlin.reflect.AppState.mediaCache =
                SimpleCache(
                    File(cacheDir, "media_cache"),
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(applicationContext)
                )
        }
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the upstream source when the cache
        // fails.
        mediaCache = CacheDataSource.Factory().setCache(kotlin.reflect.AppState.mediaCache!!)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(this))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        player = ExoPlayer.Builder(this).build().apply {
            addListener(BookStudyMediaTransitionListener(this@BookStudyActivity))
        }
    }

    /**
     * The player released here is rebuilt in onStart, so nothing may play between onStop and the
     * next onStart.
     */
    override fun onStop() {
        if (::mEngine.isInitialized) {
            mEngine.cancel()
        }
        if (::player.isInitialized) {
            player.release()
        }
        super.onStop()
    }

    /** 预加载资源 */
    fun preloadPageResources(bookPageData: BookPageData) {

        // Forward swiping is blocked for a page that is neither free nor unlocked by isReady, and
        // in mode 0 also when the page has no image address.
        binding.swipeLayout?.blockForward = !bookPageData.isFree && !SpeechGlobalState.isReady

        // Mode 0 checks the page image file and every other mode the note file; downloads start
        // only when that one file is missing.
        val pageToCheck: File =
            if (viewModel.mode == 0) {

                val pageUrl = bookPageData.pageUrl
                if (pageUrl.isNullOrEmpty()) {
                    binding.swipeLayout?.blockForward = true
                }
                File("${filesDir}/recourse", bookPageData.pageFile)
            } else {
                File("${filesDir}/recourse", bookPageData.noteFile)
            }


        if (!pageToCheck.exists()) {

            // In auto-play mode playback is paused while files download, and the
            // DownloadResult branch in render starts it again.
            if (viewModel.mode == 2) {
                Log.e("BookStudyActivity", "暂停播放 -- 下载")
                binding.imgAutoStatus.setImageResource(R.mipmap.icon_auto_status_pause)
                isAutoPlaying = false
                stopPlayback()
                binding.readView?.setResume(false)
            }

            kotlin.reflect.AppState.showBookDownloadDialog(bookName, coverUrl, this@BookStudyActivity)
            // Download window: from 10 pages before currentPageIndex to 10 after
            // viewModel.pageNumber, clamped to the list; with currentPageIndex 3, pageNumber 3 and
            // 50 pages it covers indices 0 to 13.
            val startIndex = (currentPageIndex - 10).coerceAtLeast(0)
            val endIndex = (viewModel.pageNumber + 10).coerceAtMost(viewModel.bookPageList.size - 1)
            val bookPageList = viewModel.bookPageList.subList(startIndex, endIndex + 1)

            // ✅ 批量下载音频
            val audioTasks = bookPageList.mapNotNull {
                // imgUrl holds comma-separated audio addresses; each is trimmed, blanks are
                // skipped, only files not yet saved as audio_<name> are queued, and duplicates
                // across pages are removed by address.
                it.imgUrl
            }.flatMap { urlGroup ->
                urlGroup.split(",").mapNotNull { url ->
                    val trimmedUrl = url.trim()
                    if (trimmedUrl.isNotEmpty()) {
                        val fileName = "audio_${getFileName(trimmedUrl)}"
                        val file = File("${filesDir}/recourse", fileName)
                        if (!file.exists()) Triple(trimmedUrl, file, fileName) else null
                    } else null
                }
            }.distinctBy { it.first } // ⬅️ 基于 URL 去重

            // ✅ 下载稿纸 noteUrl
            val noteTasks = bookPageList.filter { !it.noteUrl.isNullOrEmpty() }
                .mapNotNull {
                    // Note and page tasks use the file names stored on each page and also skip
                    // files already on disk.
                    val noteFile = it.noteFile
                    val file = File("${filesDir}/recourse", noteFile)
                    if (!file.exists()) Triple(it.noteUrl, file, noteFile) else null
                }

            // ✅ 下载原图 pageUrl
            val pageTasks = bookPageList.filter { !it.pageUrl.isNullOrEmpty() }
                .mapNotNull {
                    val pageFile = it.pageFile
                    val file = File("${filesDir}/recourse", pageFile)
                    if (!file.exists()) Triple(it.pageUrl, file, pageFile) else null
                }

            // 判断是否是稿纸模式
            val combinedTasks = if (bookPageData.lectureNote) {
                // 稿纸模式只下载 noteUrl 的内容
                noteTasks
            } else {
                // 否则下载音频、noteUrl 和 pageUrl 的内容
                audioTasks + noteTasks + pageTasks
            }
            // Only the given page's lectureNote flag picks the mix for the whole window, so a
            // lecture-note page queues just note files; each task is a triple of address, target
            // file and file name.
            viewModel.sendUiIntent(DownloadPdf(combinedTasks))
        }
    }

    /**
     * Besides sliding the group down by its height and fading it out over 300 ms, this resets the
     * record status text to its start label; ViewActionRunnable runs when the animation ends.
     */
    fun fadeSlideOut(viewGroup: ViewGroup) {
        binding.tvRecordStatus.text = "开始录音"
        viewGroup.animate()
            .translationY(viewGroup.height.toFloat())
            .alpha(0f)
            .setDuration(300) // 动画持续时间
            .withEndAction(ViewActionRunnable(0, viewGroup))
            .start()
    }

    /**
     * Unlike stopEngine, this checks isInitialized first, so onPause can call it before the engine
     * exists.
     */
    fun cancelEngine() {
        if (::mEngine.isInitialized) {
            mEngine.cancel()
        }
    }
}
