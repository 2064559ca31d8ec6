/*
 * Shows the chapter catalog of one digital book for a subject and starts reading, preview,
 * purchase or activation flows from it. onCreate reads the subject, the grade list and two
 * preference values, and the init hooks and onStart then send load intents to the injected
 * BookDetailViewModel. render() applies each returned ViewState: it fills the catalog list, shows
 * the book and grade pickers, and tracks downloads. For a book it queues the missing files for
 * pages around the current page, then opens BookStudyActivity. The fields bookId, subjectId,
 * resourceType and selectedBook are shared by these paths, so the click handlers, render() and
 * onStart read one another's writes.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.content.Context
import android.content.Intent
import android.database.DataSetObservable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserBookDetailBinding
import app.intent.BaseIntent
import app.intent.BookCatalog
import app.intent.BookIntent
import app.intent.BookLectureInfo
import app.intent.BookStudy
import app.intent.DownloadProgress
import app.intent.BookDetailDownloadResult
import app.intent.ErrorAction
import app.intent.LoadBookEvent
import app.intent.LoadCatalogEvent
import app.intent.LoadPagesEvent
import app.intent.LoadSubjectEvent
import app.intent.SelectBook
import app.intent.StudyBook
import app.intent.StudyRecord
import app.intent.UpdatePreferences
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviFragment
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.DigitalBookCatalog
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.activity.BindPhoneActivity
import com.mirilor.android.cn.domain.ui.activity.BookPayActivity
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.ui.activity.CouponCodeActivity
import com.mirilor.android.cn.domain.ui.activity.PReviewCatalogActivity
import com.mirilor.android.cn.domain.ui.adapter.UserBookCatalogListAdapter
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.ui.dialog.SpacingItemDecoration
import com.mirilor.android.cn.domain.ui.dialog.UserBookPopup
import com.mirilor.android.cn.domain.ui.dialog.UserGradeDialog
import com.mirilor.android.cn.domain.vm.BookDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.CircularProgressView
import kotlin.reflect.AppState
import org.koin.core.component.inject
import java.io.File

class BookDetailFragment : BaseMviFragment<BookIntent, BaseIntent, UserBookDetailBinding>() {
    /**
     * The JvmName is needed because the property's default getter would be getViewModel(), the
     * same JVM signature as the getViewModel() override below. Koin resolves the instance lazily
     * on first access.
     */
    @get:JvmName("getBookDetailViewModel") private val viewModel: BookDetailViewModel by inject()

    private val layoutId: Int = R.layout.fragment_home_subject
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Assigned only inside render's SelectBook branch, so it must not be read before a SelectBook
     * state has arrived.
     */
    private lateinit var bookPop: UserBookPopup
    /**
     * Built in initView; onStart's logged-out branch reads its catalogs, so initView has to run
     * before onStart.
     */
    private lateinit var catalogAdapter: UserBookCatalogListAdapter

    /**
     * Assigned only by showGradePop, which is why the book popup's first callback checks
     * isInitialized before hiding it.
     */
    private lateinit var gradePop: UserGradeDialog

    /**
     * Zero means no book is chosen. loadBookData then asks for the subject's catalog instead of a
     * single book.
     */
    private var bookId : Long = 0
    private var subjectId = ""

    /**
     * Overwritten by each allowed catalog click and read again when BookStudy is rendered. Values
     * 2 and 3 take the study path; any other value opens the preview activity.
     */
    private var resourceType = 2

    /**
     * Read from shared preferences in onCreate. It decides between subject-driven loading and
     * loading the fixed "ENGLISH" book from the configured id.
     */
    private var isApproved = false

    /**
     * Set either from a BookLectureInfo state or from a logged-in book choice, and passed to
     * BookStudyActivity as "bookInfo".
     */
    private var selectedBook : DigitalBook? = null

    private var gradeList : List<GradeInfoData> = arrayListOf()

    override fun initListener() {
        bindDebouncedClick(dataBinding.tvBookInfo) {
            viewModel.sendUiIntent(LoadSubjectEvent(subjectId))
        }
        //监听跳转登录成功
        val loginSuccess = StickyEventBus.getStickyLiveData<String>("login_success")
        // Every value posted under "login_success" reruns initExtra while this fragment's
        // lifecycle is active.
        loginSuccess.observe(this) {
            initExtra()
        }

        //监听刷新事件
        val refresh = StickyEventBus.getStickyLiveData<StudentInfoData>("refresh_$subjectId")
        refresh.observe(this) {
            // Refresh events are ignored while logged out.
            if (AppState.isLoggedIn(requireContext())) {
                initExtra()
            }
        }
    }

    override fun initView() {
        // When not approved, the change icon is hidden and tapping the book title does nothing.
        dataBinding.ivChangeIcon.visibility = if (isApproved) View.VISIBLE else View.GONE
        dataBinding.tvBookInfo.isEnabled = isApproved

        val logoUrls = listOf("banner1","banner2")
        val dataSetObservable = DataSetObservable()
        dataBinding.banner.visibility = View.GONE


        // The item callback gates access in order. A logged-out user gets a "login_show" post. A
        // user with no bound phone is sent to BindPhoneActivity. An item that is bought, has
        // catalog.status set, or is opened while isVip == 1 is shown. Anything else gets the
        // purchase/activation dialog.
        catalogAdapter = UserBookCatalogListAdapter(
            requireContext(),
            { materialId: Long, catalog: DigitalBookCatalog, resourceType: Int, isBuy ->
                if (!AppState.isLoggedIn(requireContext())) {
                    dismissDialog()
                    StickyEventBus.getStickyLiveData<String>("login_show").postValue("请先登录")
                } else {
                    val phoneNum = viewModel.phone
                    if (phoneNum.isBlank()) {
                        showToast("请先绑定手机号")
                        dismissDialog()
                        startActivity(Intent(requireContext(), BindPhoneActivity::class.java))
                    } else {
                        if (isBuy || catalog.status || viewModel.isVip == 1) {
                            // Stored on the fragment because the BookStudy branch of render reads
                            // it later, after the view model answers StudyBook.
                            this@BookDetailFragment.resourceType = resourceType
                            if (this@BookDetailFragment.resourceType == 2||this@BookDetailFragment.resourceType == 3) {
                                AppState.showLoadingDialog(requireActivity())
                                // The page is reset only when a different catalog is opened, so
                                // reopening the same one keeps the previous position. pageNumber
                                // appears 1-based here: pageNumber 5 gives currentPage 4.
                                if (viewModel.catalogId != catalog.catalogId) {
                                    viewModel.currentPage = catalog.pageNumber - 1
                                }
                                viewModel.sendUiIntent(
                                    StudyBook(
                                        viewModel.currentPage,
                                        materialId
                                    )
                                )
                            } else {
                                val intent = Intent(
                                    requireContext(),
                                    PReviewCatalogActivity::class.java
                                )
                                // Falls back to the item's own name when it has no parent name.
                                intent.putExtra("catalogName", catalog.parentName ?: catalog.name)
                                intent.putExtra("resourceType", resourceType)
                                intent.putExtra("catalogId", catalog.catalogId)
                                intent.putExtra("materialId", materialId)
                                startActivity(intent)
                            }
                        } else {
                            ConfirmDialog(
                                requireContext(),
                                "数字图书",
                                "当前章节为付费项目，购买或激活后可阅读和使用完整的内容和功能",
                                "我有激活码",
                                "去购买",
                                false,
                                false,
                                {
                                    // Launched through couponLauncher, so the result is delivered
                                    // to BookDetailCallback(this, 1).
                                    couponLauncher.launch(
                                        Intent(
                                            requireContext(),
                                            CouponCodeActivity::class.java
                                        )
                                    )
                                },
                                {
                                    // Started with plain startActivity, so unlike the coupon path
                                    // no result comes back to this fragment.
                                    requireActivity().startActivity(
                                        Intent(
                                            requireContext(),
                                            BookPayActivity::class.java
                                        ).apply {
                                            putExtra("bookId", materialId)
                                        }
                                    )
                                },
                                null
                            ).show()
                        }
                    }
                }
            }
        )
        dataBinding.rvUserBookDetail.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = catalogAdapter
            addItemDecoration(SpacingItemDecoration(1))
        }
        //监听滚动位置
        dataBinding.scrollView.setOnScrollChangeListener(BookDetailScrollListener(this))

        // The retry target follows isApproved: the subject list when approved, otherwise the fixed
        // "ENGLISH" book with the configured bookId.
        bindDebouncedClick(dataBinding.layoutEmpty) {
            viewModel.sendUiIntent(
                if (isApproved){
                    LoadSubjectEvent(subjectId)
                }else{
                    LoadBookEvent("ENGLISH",bookId)
                }
            )
        }

        //处理刷新事件
        dataBinding.refreshLayout.setOnRefreshListener(BookDetailCallback(this,0))
    }

    /**
     * Central reload used by the login and refresh observers and by onStart. Approved builds
     * branch on login state in loadBookData; others always request the configured English book.
     */
    override fun initExtra() {
        if (isApproved){
            loadBookData()
        }else {
            viewModel.sendUiIntent(LoadBookEvent("ENGLISH",bookId))
        }
    }

    override fun getViewModel(): BookDetailViewModel {
        return viewModel
    }

    /**
     * Picks the load intent from login state. Logged in with bookId 0, it loads the catalog;
     * logged in with a book, it loads that book. Logged out with an empty subjectId, it sends
     * LoadSubjectEvent; otherwise it loads the book. For example, a logged-in user with subjectId
     * "MATH" and bookId 0 sends LoadCatalogEvent("MATH").
     */
    fun loadBookData(){
        //判断是否登录
        viewModel.sendUiIntent(
            if (AppState.isLoggedIn(requireContext())) {
                if (bookId == 0L)LoadCatalogEvent(subjectId) else LoadBookEvent(subjectId, bookId)
            } else {
                if (subjectId.isEmpty()) LoadSubjectEvent(subjectId) else LoadBookEvent(
                    subjectId,
                    bookId
                )
            }
        )
    }

    /**
     * Choosing a grade stores its id on the view model before reloading the subject. The
     * SelectBook branch later uses that id to pick which grade the book popup shows.
     */
    fun showGradePop(list : List<GradeInfoData>){
        gradePop = UserGradeDialog(
            requireContext(),
            list,
            {
                dismissDialog()
            },
            {
                viewModel.gradeId = it.id
                viewModel.sendUiIntent(LoadSubjectEvent(subjectId))
            }
        )
        gradePop.show(dataBinding.root)
    }

    /**
     * Registered as property initializers so registration happens while the fragment is being
     * constructed, which AndroidX requires before the fragment is created.
     */
    private val couponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookDetailCallback(this,1))
    /**
     * Despite the name, this launcher starts BookStudyActivity; its result goes to
     * BookDetailCallback(this, 2).
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookDetailCallback(this,2))

    companion object {
        const val NO_RESULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments nothing here runs, so isApproved stays false and bookId stays 0.
        arguments?.let {
            subjectId = it.getString("key_subject_id") ?: ""
            gradeList = it.getSerializable("key_grade_info") as? MutableList<GradeInfoData> ?: arrayListOf()
            val configBookId = requireContext().getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).getLong("app_config_book",1433204085684481L)
            isApproved = requireContext().getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).getBoolean("app_config_approved",false)
            // Only unapproved builds take the configured id, which initExtra then loads as an
            // English book.
            if (!isApproved) bookId = configBookId
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is BookLectureInfo -> {
                selectedBook = viewState.book
                viewState.book?.let { data ->

                    AppState.showBookDownloadDialog(data.name,data.coverUrl,requireActivity())
                    // This keeps a window of at most 21 pages centered on currentPage and clamped
                    // to the list. With currentPage 30 and 100 pages, the window is 20..40. With
                    // currentPage 5 and 12 pages, it is 0..11, so all 12 pages are kept. An empty
                    // list gives 0..-1, and subList(0, 0) is empty.
                    val startNum = if ((viewModel.currentPage - 10)<0) 0 else viewModel.currentPage - 10
                    val endNum = if ((viewModel.currentPage + 10)>viewState.bookPageInfo.size-1) viewState.bookPageInfo.size-1 else viewModel.currentPage + 10
                    val newDatas = viewState.bookPageInfo.subList(startNum,endNum+1)

                    val urlList = newDatas.mapNotNull { it.imgUrl }

                    // imgUrl may hold several comma-separated audio URLs. Each one is trimmed and
                    // blank entries are dropped.
                    val audioTask = urlList.flatMap { url ->
                        url.split(",").mapNotNull { rawUrl ->
                            rawUrl.trim().takeIf { it.isNotEmpty() }?.let { audioUrl ->
                                // 取 URL 最后一段（去掉参数）作为文件名
                                var fileName = ""
                                if (audioUrl.isNotEmpty()) {
                                    // The query is stripped, and the name is kept only if it has
                                    // an extension that is not a trailing dot: ".../a/b.mp3?t=1"
                                    // yields "audio_b.mp3". A segment without a dot leaves
                                    // fileName empty, so the name becomes "audio_".
                                    val lastSegment = audioUrl.substringAfterLast('/').substringBefore('?')
                                    if (lastSegment.contains('.') && !lastSegment.endsWith(".")) {
                                        fileName = lastSegment
                                    }
                                }
                                val name = "audio_" +
                                        fileName
                                val audioFile = File(requireContext().filesDir.toString() + "/recourse", name)
                                // Only files missing from filesDir/recourse are queued; existing
                                // ones are skipped.
                                if (!audioFile.exists()) {
                                    Triple(audioUrl, audioFile, name)
                                } else null
                            }
                        }
                    }

                    // 用 Set 做 URL 去重
                    val seenUrls = HashSet<String>()
                    // HashSet.add returns false for a URL already seen, so only the first task per
                    // URL survives. Tasks are compared by URL only, not by file name.
                    val fifteenAudio = audioTask.filter { (url, _, _) -> seenUrls.add(url) }
                    // Notes use the page's noteFile as the file name and are queued only when not
                    // already on disk.
                    val lectureNote =
                        newDatas.filter { !it.noteUrl.isNullOrEmpty() }.mapNotNull { bookPageData ->
                            val name = bookPageData.noteFile
                            val file = File(requireContext().filesDir.toString()+"/recourse", name)
                            if (!file.exists()) {
                                Triple(bookPageData.noteUrl, file, name)
                            } else null
                        }

                    // Page images follow the same rule as notes, using pageFile and pageUrl.
                    val digitRes = newDatas
                        .filter { !it.pageUrl.isNullOrEmpty() }
                        .mapNotNull { bookPageData ->
                            val name = bookPageData.pageFile
                            val file = File(requireContext().filesDir.toString()+"/recourse", name)
                            if (!file.exists()) {
                                Triple(bookPageData.pageUrl, file, name)
                            } else null
                        }

                    // A lecture-note request downloads notes only. Otherwise the list is ordered
                    // audio first, then notes, then page images.
                    val allDownloadList = if (!viewState.lectureNote) {
                        fifteenAudio + (lectureNote + digitRes)
                    } else {
                        lectureNote
                    }
                    viewModel.sendUiIntent(LoadPagesEvent(allDownloadList))
                }
            }

            is BookCatalog -> {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.rvUserBookDetail.visibility = View.VISIBLE
                // The elvis branch runs only when bookCatalog is null, because let returns the
                // non-null Unit from dismissDialog. In that case the list stays visible and the
                // dialog is not dismissed.
                viewState.bookCatalog?.let { catalog ->
                    dataBinding.layoutEmpty.visibility = View.GONE
                    dataBinding.tvBookInfo.text = catalog.name
                    Log.e("BookDetailFragment", "加载数据")
                    catalogAdapter.apply {
                        expandedId = catalog.bookId
                        checkable = catalog.benefitEffect
                        catalogs.clear()
                        catalogs.addAll(catalog.resourceCatalogList)
                        // indexOfFirst gives -1 when no item is marked expanded.
                        selectedIndex = catalogs.indexOfFirst { it.expand } // 第一个展开项的位置
                        notifyDataSetChanged()
                    }
                    dismissDialog()
                } ?: {
                    dataBinding.layoutEmpty.visibility = View.VISIBLE
                }.invoke()
            }

            is ErrorAction -> {
                dataBinding.refreshLayout.finishRefresh()
                dismissDialog()
                viewState.message?.let { showToast(it) }
            }

            is SelectBook -> {
                dataBinding.refreshLayout.finishRefresh()
                // A null book list falls back to the grade picker instead.
                viewState.subjectVersionBook?.let { books ->
                    bookPop = UserBookPopup(requireContext(),
                        (gradeList.firstOrNull { gradeInfoData ->  gradeInfoData.id == viewModel.gradeId } ?: gradeList.getOrNull(0))!!,subjectId,books,{
                            if (::gradePop.isInitialized) gradePop.hideWithAnimation()
                        },{
                            showGradePop(gradeList)
                        }, onBookSelected = { data ->
                            val key = data.subjectId
                            val value = data.bookId
                            if (key.isNotEmpty() && value != 0L){
                                // Runs only for a non-empty subject and a non-zero book id.
                                viewModel.getMmkv().j(value,key)
                            }
                            bookPop.hideWithAnimation()
                            if (AppState.isLoggedIn(requireContext())) {
                                // Logged in on the same subject with a different book: the choice
                                // is written to the shared cache and onStart is called directly.
                                // onStart then reads the cache back into bookId and reloads when
                                // approved.
                                if (subjectId == data.subjectId && bookId != data.bookId) {
                                    SpeechGlobalState.resultCache[data.subjectId] = data.bookId
                                    onStart()
                                } else {
                                    selectedBook = data
                                    viewModel.sendUiIntent(
                                        UpdatePreferences(data)
                                    )
                                    // The key combines grade and subject, e.g. grade 3 and "MATH"
                                    // give "3_MATH". The value passed is the fragment's current
                                    // bookId, not data.bookId.
                                    viewModel.getMmkv().d(bookId,"${data.gradeId}_${data.subjectId}")
                                    SpeechGlobalState.resultCache[data.subjectId] = data.bookId
                                    Log.e("BookDetailFragment", "选择 ${data.subjectId}== ${data.bookId}")
                                    // Another subject's tab is asked to take over through the
                                    // sticky "scroll_tab" event.
                                    StickyEventBus.getStickyLiveData<String>("scroll_tab")
                                        .postValue(data.subjectId)
                                    val key = data.subjectId
                                    val value = data.bookId
                                    if (key.isNotEmpty() && value != 0L){
                                        viewModel.getMmkv().j(value,key)
                                    }
                                }
                            } else if (subjectId == data.subjectId) {
                                // Logged out on the same subject, the chosen book becomes current
                                // and is loaded right away.
                                if (bookId != data.bookId) bookId = data.bookId
                                viewModel.sendUiIntent(LoadBookEvent(subjectId, data.bookId))
                            } else {
                                // Logged out on another subject, only bookId and the tab switch
                                // are updated; nothing is loaded here.
                                bookId = data.bookId;
                                StickyEventBus.getStickyLiveData<String>("scroll_tab")
                                    .postValue(data.subjectId)
                            }
                        }
                    )
                    // The popup is shown only when it is not already visible.
                    if (!bookPop.popupWindow.isShowing) {
                        bookPop.show(dataBinding.root)
                    }
                } ?: showGradePop(gradeList)
            }

            is DownloadProgress -> {
                dismissDialog()
                // The dialog lives on AppState and is shared, so progress is drawn only while it
                // exists and is showing.
                if (AppState.bookDownloadDialog != null && AppState.bookDownloadDialog!!.isShowing) {
                    AppState.bookDownloadDialog!!.findViewById<CircularProgressView>(R.id.progress)!!
                        .setProgress(viewState.progress)
                }
            }

            is BookDetailDownloadResult -> {
                if (AppState.bookDownloadDialog != null && AppState.bookDownloadDialog!!.isShowing) {
                    AppState.bookDownloadDialog!!.dismiss()
                }
            }

            is BookStudy -> {
                dismissDialog()
                // The study screen is opened through payLauncher so its result comes back to this
                // fragment. bookType is 1 for "MATH" and 0 for every other subject.
                payLauncher.launch(Intent(requireContext(), BookStudyActivity::class.java).apply {
                    putExtra("totalPageNumber", viewModel.totalPageNumber)
                    putExtra("resourceType", resourceType)
                    putExtra("pageNumber", viewModel.currentPage)
                    putExtra("bookInfo", selectedBook)
                    putExtra("bookType", if (subjectId == "MATH") 1 else 0)
                    putExtra("joinBookShelf", viewModel.joinBookShelf)
                    putExtra("subjectId",subjectId)
                })
            }

            is StudyRecord -> {
                dataBinding.refreshLayout.finishRefresh()
                // A study-record state hides the catalog and shows the empty layout.
                dataBinding.rvUserBookDetail.visibility = View.GONE
                dataBinding.layoutEmpty.visibility = View.VISIBLE
            }
        }
    }


    override fun onStart() {
        super.onStart()
        if (AppState.isLoggedIn(requireContext())) {
            val selectedBookId = bookId
            val cache = SpeechGlobalState.resultCache
            Log.e("BookDetailFragment", "刷新$selectedBookId $cache --> ${cache[subjectId]}")
            (cache[subjectId] as Long?)?.let {
                if (it > 0){
                    bookId = it
                    dataBinding.rvUserBookDetail.post { dataBinding.rvUserBookDetail.scrollToPosition(it.toInt()) }
                }
            }
            // When logged in, only approved builds reload here, and only while needsRefresh is
            // false.
            if (!needsRefresh) {
                if (isApproved) initExtra()
            }
        } else {
            Log.e("BookDetailFragment", "未登录${bookId}  $subjectId")
            // Logged out, the book id comes from the view model's storage for this subject. A zero
            // id with an empty catalog shows the empty layout; otherwise that book is requested.
            bookId = viewModel.getMmkv().e(subjectId)
            if (bookId == 0L && catalogAdapter.catalogs.size == 0) {
                dataBinding.layoutEmpty.visibility = View.VISIBLE
            } else viewModel.sendUiIntent(LoadBookEvent(subjectId, bookId))
        }
    }
}
