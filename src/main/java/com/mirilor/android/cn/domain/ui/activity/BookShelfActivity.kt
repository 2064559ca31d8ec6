/*
 * Shows the user's bookshelf in a two-column grid and turns each view state from the injected view
 * model into UI changes through render. onResume resets the page to 1 and dispatches
 * LoadBookshelf. The resulting BookshelfPageData either replaces or appends the adapter items,
 * depending on that page. BookshelfBookPageInfo gathers page resources near the last-read page
 * that are missing from filesDir/recourse and sends them back as a download intent, whose progress
 * then drives the shared download dialog. BookshelfBookStudy either opens the study screen or
 * shows a buy-or-activate prompt.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.vm.BookShelfViewModel
import com.mirilor.android.cn.widget.CircularProgressView
import com.mirilor.android.cn.widget.GridSpacingDecoration
import app.databinding.BookshelfBinding
import app.intent.BookshelfBookPageInfo
import app.intent.BookshelfBookStudy
import app.intent.BookshelfPageData
import app.intent.DeleteActionMessage
import app.intent.DeleteSuccessRecord
import app.intent.BookshelfDownloadPdf
import app.intent.BookshelfDownloadProgress
import app.intent.LoadBookshelf
import app.intent.ShowMessage
import java.io.File
import kotlin.math.max
import kotlin.math.min
import org.koin.core.component.inject

class BookShelfActivity : BaseMviActivity<BookshelfBinding>() {

    override val viewModel: BookShelfViewModel by inject() // 注入 ViewModel

    override fun getLayoutId(): Int = R.layout.activity_my_bookshelf

    @JvmField var isEditing = false // 记录编辑模式状态
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var bookshelfAdapter: BookshelfAdapter

    override fun initData() {}

    override fun initListener() {
        // 返回按钮
        binding.backButton.setOnClickListener(ToolbarActionClickListener(this@BookShelfActivity, 4))

        binding.refreshLayout.setOnRefreshListener(ActivityResultHandler(this@BookShelfActivity, 1))


        // 编辑按钮逻辑
        setDebouncedClick(binding.editButton) {
            // The whole adapter is redrawn after the toggle so that every bound item is rebound
            // under the new mode.
            isEditing = !isEditing
            binding.editButton.text = if (isEditing) "完成" else "编辑"
            bookshelfAdapter.notifyDataSetChanged() // 刷新数据
        }
    }

    override fun initView() {
        bookshelfAdapter = BookshelfAdapter(this@BookShelfActivity)
        binding.apply {
            bookRecycler.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = bookshelfAdapter
                // Clearing old decorations first keeps spacing from stacking if initView runs
                // again on the same RecyclerView.
                while (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(GridSpacingDecoration(2, 20))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting to page 1 on every resume makes render treat the next BookshelfPageData as a
        // refresh that replaces the list.
        viewModel.page = 1
        dispatchIntent(LoadBookshelf.instance)
    }

    override fun render(state: ViewState) {
        when (state) {
            is BookshelfPageData -> {
                binding.apply {
                    // Both indicators are finished whichever one started the load, so no spinner
                    // stays active.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    state.bookshelf?.let { bookshelf ->
                        val list = bookshelf.toList()
                        // Page 1 replaces all items; any other page appends. For example, with 10
                        // items shown and 5 more arriving, the 5 are inserted at positions 10 to
                        // 14.
                        val isRefresh = viewModel.page == 1
                        binding.noDataText.isVisible = list.isEmpty()

                        val currentList = bookshelfAdapter.items
                        if (isRefresh) {
                            currentList.clear()
                            currentList.addAll(list)
                            bookshelfAdapter.notifyDataSetChanged()
                        } else {
                            val before = currentList.size
                            currentList.addAll(list)
                            bookshelfAdapter.notifyItemRangeInserted(before, list.size)
                        }
                    }
                    // This is also shown when bookshelf is null, a case the let block above skips
                    // entirely.
                    emptyLayout.isVisible = state.bookshelf.isNullOrEmpty()
                }
            }

            is BookshelfBookPageInfo -> {
                val book = state.book
                kotlin.reflect.AppState.showBookDownloadDialog(book.name, book.coverUrl, this@BookShelfActivity)

                // This builds a window of list entries up to 10 on each side of lastReadPage,
                // clamped to the list bounds. With lastReadPage 3 and 50 entries, start is 0 and
                // end is 13. subList's end is exclusive, hence endPage + 1, which gives 14
                // entries.
                val startPage = max(0, viewModel.lastReadPage - 10)
                val endPage = min(state.bookPageInfo.size - 1, viewModel.lastReadPage + 10)
                val midList = state.bookPageInfo.subList(startPage, endPage + 1)

                // 收集本地尚不存在的资源并转为 Triple 列表，每个 Triple 表示一个待下载的资源
                // 核心字段：Triple(原始 URL, 下载目标文件, 本地文件名)
                val resourceFiles =
                    mutableListOf<Triple<String?, File, String?>>()

                // 取 URL 最后一个路径段并去除查询参数，没有扩展名时返回空串
                fun extractLocalFileNameFromUrl(url: String): String {
                    if (url.isEmpty()) return ""
                    val last = url.substringAfterLast('/', url).substringBefore('?')
                    return if (last.contains('.') && !last.endsWith(".")) last else ""
                }

                // 音频资源：可能存在多个、逗号分隔
                val audioFiles = midList.mapNotNull { it.imgUrl }.flatMap { url ->
                    url.split(",").mapNotNull { u ->
                        val trimmed = u.trim()
                        // Empty pieces, such as those left by a trailing comma, produce no
                        // download.
                        if (trimmed.isEmpty()) return@mapNotNull null
                        // A URL without an extension gets the bare name "audio_".
                        val fileName = "audio_" + extractLocalFileNameFromUrl(trimmed)
                        val targetFile = File("$filesDir/recourse", fileName)
                        // Files already on disk are skipped. The same URL appearing on several
                        // pages is later reduced to one entry by distinctBy on the URL.
                        if (targetFile.exists()) null else Triple(
                            trimmed,
                            targetFile,
                            fileName
                        )
                    }
                }.distinctBy { it.first }

                // 讲义笔记
                val noteFiles = midList.filter { !it.noteUrl.isNullOrEmpty() }.mapNotNull { page ->
                    val url = page.noteUrl.orEmpty()
                    // The local name comes from the page's noteFile, not from the URL.
                    val fileName = page.noteFile
                    val targetFile = File("$filesDir/recourse", fileName)
                    if (targetFile.exists()) null else Triple(url, targetFile, fileName)
                }

                // 图片资源
                val imageFiles = midList.filter { !it.pageUrl.isNullOrEmpty() }.mapNotNull { page ->
                    val url = page.pageUrl.orEmpty()
                    val fileName = page.pageFile
                    val targetFile = File("$filesDir/recourse", fileName)
                    if (targetFile.exists()) null else Triple(url, targetFile, fileName)
                }

                // lectureNote 为 true 时只下载讲义，否则合并所有资源文件
                resourceFiles.addAll(
                    if (state.lectureNote) {
                        noteFiles
                    } else {
                        // Resources are queued in a fixed order: audio first, then notes, then
                        // images.
                        audioFiles + noteFiles + imageFiles
                    }
                )

                // The list may be empty when every resource in the window already exists locally.
                viewModel.sendUiIntent(BookshelfDownloadPdf(resourceFiles))
            }

            is DeleteSuccessRecord -> {
                // A null id leaves the adapter unchanged.
                state.id?.let {
                    bookshelfAdapter.removeItem(it)
                }
            }

            is DeleteActionMessage -> {
                dismissLoadingDialog()
            }

            is BookshelfDownloadProgress -> {
                dismissLoadingDialog() // 关闭加载框

                // The progress view is updated only while the shared dialog exists and is showing.
                // The !! on findViewById requires that dialog's layout to contain R.id.progress.
                if (kotlin.reflect.AppState.bookDownloadDialog != null && kotlin.reflect.AppState.bookDownloadDialog?.isShowing == true) {
                    kotlin.reflect.AppState.bookDownloadDialog!!.findViewById<CircularProgressView>(R.id.progress)!!.progress = state.progress
                }
            }

            is ShowMessage -> {
                // A message state closes the download dialog only if it is currently showing.
                kotlin.reflect.AppState.bookDownloadDialog?.run { if (isShowing) this else null }?.dismiss()
            }

            is BookshelfBookStudy -> {
                dismissLoadingDialog()
                if (SpeechGlobalState.isReady) {
                    startBookStudy()
                } else {
                    // A book counts as free only when the first pending request is a BookPageData
                    // whose isFree is true. A null or empty queue, or a different type, falls
                    // through to the prompt.
                    val isFree = (SpeechGlobalState.pendingRequests?.firstOrNull() as? BookPageData)?.isFree ?: false
                    if (isFree) {
                        startBookStudy()
                    } else {
                        // 如果当前是体验状态，点击后弹窗询问是否购买或激活
                        ConfirmDialog(
                            this@BookShelfActivity,
                            "数字图书",
                            "当前图书为体验状态，购买图书或激活后可阅读和使用完整的内容和功能",
                            "我有激活码",
                            "去购买",
                            true,
                            onConfirm = {
                                startActivity(
                                    Intent(
                                        this@BookShelfActivity,
                                        CouponCodeActivity::class.java
                                    )
                                )
                            },
                            onCancel = {
                                startActivity(
                                    Intent(
                                        this@BookShelfActivity,
                                        BookPayActivity::class.java
                                    ).apply {
                                        // The cancel callback, bound to the purchase button,
                                        // passes the book id, which is null when digitalBook is
                                        // null.
                                        putExtra("bookId", viewModel.digitalBook?.bookId)
                                    })
                            },
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * 开始图书学习
     */
    fun startBookStudy() {
        val intent = Intent(this, BookStudyActivity::class.java).apply {
            putExtra("totalPageNumber", viewModel.totalPages)
            putExtra("resourceType", 2)
            // lastReadPage is passed as the page to open, the same value that centred the download
            // window above.
            putExtra("pageNumber", viewModel.lastReadPage)
            putExtra("bookInfo", viewModel.digitalBook)
            putExtra("joinBookShelf", true) // 标记已加入书架
            putExtra("subjectId", viewModel.subjectId)
            // The bookType extra is added only for the "MATH" subject.
            if (viewModel.subjectId == "MATH") {
                putExtra("bookType", 1)
            }
        }
        startActivity(intent)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
