/*
 * Turns bookshelf intents into repository calls and UI states: paging the shelf, deleting an
 * entry, preparing a book for study and downloading its files. Each branch starts its work through
 * the base class's launch helpers and reports only through sendUiState. Preparing a book runs two
 * requests: one reads the student's study record to set lastReadPage, and one reads the book's
 * details to fill the public fields, build one page entry per page and publish the pages and
 * catalog to SpeechGlobalState before the UI is told. The download branch then opens study with
 * BookshelfBookStudy only once every file has arrived, or at once when nothing needs downloading.
 */
package com.mirilor.android.cn.domain.vm

import android.util.Log
import app.intent.BookDetailError
import app.intent.BookshelfBookPageInfo
import app.intent.BookshelfBookStudy
import app.intent.BookshelfIntent
import app.intent.BookshelfPageData
import app.intent.DeleteActionMessage
import app.intent.DeleteBookshelf
import app.intent.DeleteSuccessRecord
import app.intent.BookshelfDownloadPdf
import app.intent.BookshelfDownloadProgress
import app.intent.LoadBookshelf
import app.intent.ShowMessage
import app.intent.BookshelfStudyBook
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.domain.repository.ProfileRepository
import kotlin.text.AppHelpers
import org.koin.core.component.inject

class BookShelfViewModel : BaseViewModel() {

    /**
     * Student id read from and written to mmkv under "user_kid_id"; the default 0 means no student
     * is selected, and the study-record request is skipped in that case.
     */
    private var studentId by AppHelpers.mmkvLong(mmkv, "user_kid_id", 0L)

    private val mainRepository by inject<MainRepository>()
    private val profileRepository by inject<ProfileRepository>()
    private val bookStudyRepository by inject<BookStudyRepository>()

    /**
     * Page number sent with LoadBookshelf; it is overwritten by the server's current page, so the
     * next load asks for the same page unless the caller changes it first.
     */
    var page = 1

    private val pageSize = 10

    override fun handleUiIntent(intent: ViewIntent) {
        // The cast throws ClassCastException for any intent that is not a BookshelfIntent, so only
        // those may reach this view model.
        intent as BookshelfIntent
        when (intent) {
            is LoadBookshelf -> {
                launchHttpWithDefaults(showLoading = true,
                    onRequest = {
                        val params = hashMapOf("page" to page, "size" to pageSize)
                        profileRepository.getUserBookshelf(params)
                    }, onSuccess = { result ->
                        result?.let {
                            // Adopts the page the server says it returned, which can differ from
                            // the one asked for.
                            page = it.current
                            val total = it.total
                            val pages = it.pages
                            // The records are copied into a new list before being handed to the
                            // UI.
                            sendUiState(BookshelfPageData(it.records.toList()))
                        }
                    }, onError = { message ->
                        sendUiState(DeleteActionMessage(message))
                    })
            }

            is DeleteBookshelf -> {
                // Captured before the request so the success state names the exact record the UI
                // should remove.
                val id = intent.id
                launchHttpWithDefaults(showLoading = true,
                    onRequest = {
                        val params = hashMapOf("id" to id)
                        profileRepository.deleteBookshelf(params)
                    }, onSuccess = {
                        sendUiState(DeleteSuccessRecord(id))
                    }, onError = { message ->
                        sendUiState(DeleteActionMessage(message))
                    })
            }

            is BookshelfStudyBook -> {
                // Snapshot of the field taken when the intent arrives; the record lookup matches
                // against this value, not the subjectId that the details request assigns later.
                val subjectId = subjectId
                if (studentId > 0L) {
                    launchHttpWithDefaults(showLoading = true,
                        onRequest = {
                            val params = hashMapOf("studentId" to studentId)
                            bookStudyRepository.getRecord(params)
                        }, onSuccess = { record ->
                            record?.let {
                                if (it.isNotEmpty()) {
                                    // Takes the first record for this subject. For records with
                                    // subjectIds "2" and "5" and a snapshot of "5", lastReadPage
                                    // becomes that record's pageNum; with no match it becomes 0.
                                    // An empty list leaves lastReadPage as it was.
                                    val find = it.find { x -> x.subjectId == subjectId }
                                    lastReadPage = find?.pageNum ?: 0
                                }
                            }
                        })
                }

                val bookId = intent.bookId
                // Non-positive book ids send no details request, so no page data or error state
                // follows.
                if (bookId > 0L) {
                    launchHttpWithDefaults(showLoading = false,
                        onRequest = {
                            val params = hashMapOf("bookId" to bookId, "showPdf" to false)
                            mainRepository.getBookDetails(params)
                        }, onSuccess = {
                            it?.apply {
                                // Name fields are left blank because the details response is not
                                // read for them here.
                                digitalBook = DigitalBook(
                                    bookId = this.bookId,
                                    coverUrl = coverUrl,
                                    fascicleId = fascicleId,
                                    fascicleName = "",
                                    gradeId = gradeId,
                                    gradeName = "",
                                    name = name,
                                    subjectId = this.subjectId,
                                    versionId = versionId
                                )

                                // The label writes the view model's subjectId; inside apply a bare
                                // subjectId would be the response's property.
                                this@BookShelfViewModel.subjectId = this.subjectId
                                val bookId = this.bookId
                                val joinBookShelf = this.joinBookShelf

                                totalPages = totalPageNumber

                                // Pages come from pageControlList when it has items, otherwise
                                // from lectureNotesList, whose entries get no page image and a
                                // pageId of 0 when absent. When both are null or empty the list is
                                // empty and nothing further happens.
                                val bookPageList = if (!pageControlList.isNullOrEmpty()) {
                                    pageControlList?.map { pageControl ->
                                        // 提取 additionalContent 的 mediaUrl
                                        val urls = mutableSetOf<String>()  // 使用 Set 去重
                                        // Collects each control's media URL for this page. The set
                                        // keeps first-seen order and drops repeats, so controls
                                        // with "a", "b", "a" give "a,b".
                                        pageControl.controlList?.forEach { control ->
                                            val content = control.content
                                            if (content != null) {
                                                val mediaUrl = content.mediaUrl
                                                if (!mediaUrl.isNullOrBlank()) {
                                                    urls.add(mediaUrl)
                                                }
                                            }
                                        }
                                        val additionalContentStr = urls.joinToString(",")

                                        // File names are prefixed by kind; when extractFileName
                                        // finds no usable name the result is just "page_" or
                                        // "note_".
                                        BookPageData(
                                            bookId = bookId,
                                            name = name,
                                            pageId = pageControl.pageId,
                                            seq = pageControl.seq,
                                            catalogId = pageControl.catalogId,
                                            pageUrl = pageControl.url,
                                            pageFile = "page_${extractFileName(pageControl.url)}",
                                            noteId = pageControl.noteId,
                                            noteUrl = pageControl.noteUrl,
                                            noteFile = "note_${extractFileName(pageControl.noteUrl)}",
                                            isFree = pageControl.isFree,
                                            lectureNote = lectureNote,
                                            imgUrl = additionalContentStr
                                        ).also { pageData ->
                                            pageData.controlList = pageControl.controlList
                                        }
                                    }?.toMutableList() ?: mutableListOf()
                                } else {
                                    // else 分支：lectureNotesList 不为空时使用
                                    lectureNotesList?.takeIf { it.isNotEmpty() }?.map { lectureNode ->
                                        BookPageData(
                                            bookId = bookId,
                                            name = name,
                                            pageId = lectureNode.pageId ?: 0L,
                                            seq = lectureNode.seq,
                                            catalogId = lectureNode.catalogId,
                                            noteId = lectureNode.noteId,
                                            noteUrl = lectureNode.noteUrl,
                                            noteFile = "note_${extractFileName(lectureNode.noteUrl)}",
                                            isFree = lectureNode.isFree,
                                            lectureNote = lectureNote,
                                            pageUrl = "",
                                            pageFile = "",
                                            imgUrl = ""
                                        )
                                    }?.toMutableList() ?: mutableListOf()
                                }

                                // Only a non-empty page list replaces the shared speech state and
                                // reaches the UI.
                                if (bookPageList.isNotEmpty()) {
                                    // 1. 保存页面数据
                                    val downloadQueue = SpeechGlobalState.pendingRequests
                                    // A fresh ArrayList is stored, so later changes to
                                    // bookPageList do not alter the shared list object.
                                    SpeechGlobalState.pendingRequests = ArrayList(bookPageList)

                                    // 2. 保存目录数据
                                    val remoteAudioData = digitalBookCatalogList ?: emptyList()
                                    // A null catalog is stored as an empty queue rather than null.
                                    SpeechGlobalState.playQueue = ArrayList(remoteAudioData)

                                    // 3. 更新权益状态
                                    SpeechGlobalState.isReady = this.benefitEffect

                                    // 4. 把页面数据交给 UI 去渲染
                                    sendUiState(
                                        BookshelfBookPageInfo(
                                            DigitalBook(
                                                bookId = this.bookId,
                                                coverUrl = coverUrl,
                                                fascicleId = fascicleId,
                                                fascicleName = "",
                                                gradeId = gradeId,
                                                gradeName = "",
                                                name = name,
                                                subjectId = this.subjectId,
                                                versionId = versionId
                                            ), bookPageList, lectureNote
                                        )
                                    )
                                }
                            }
                        }, onError = {
                            sendUiState(BookDetailError())
                        })
                }
            }

            is BookshelfDownloadPdf -> {
                val list = intent.download
                launchCoroutines {
                    // With nothing to download, study opens at once after any message is cleared.
                    if (list.isEmpty()) {
                        sendUiState(ShowMessage(null))
                        sendUiState(BookshelfBookStudy.instance)
                    } else {
                        // The three callbacks handle progress, completion of the whole batch, and
                        // the failure of one file.
                        mainRepository.downloadFilesBatch(list, { progress ->
                            Log.d("Download", "下载进度：$progress%") // 打印到调试窗口
                            // Each progress value, used as a percentage in the log, is forwarded
                            // to the UI as it arrives.
                            sendUiState(BookshelfDownloadProgress(progress))  // 发送进度到 UI
                        }, { filePath ->
                            Log.d("Download", filePath) // 所有 PDF 下载成功
                            // Clearing the message before sending BookshelfBookStudy matches the
                            // empty-list path, so both routes leave the UI in the same state.
                            sendUiState(ShowMessage(null))
                            sendUiState(BookshelfBookStudy.instance)
                        }, { url, error ->
                            Log.e("Download", "下载失败：$error") // 某个 PDF 下载失败
                            // A failure only shows the message. BookshelfBookStudy is not sent, so study
                            // does not open.
                            sendUiState(ShowMessage("资源下载异常"))
                        })
                    }
                }
            }
        }
    }

    /**
     * Subject of the book last loaded by the details request; empty until one succeeds.
     */
    var subjectId = ""

    /**
     * Page to resume from, set by the study-record request.
     */
    var lastReadPage = 0

    /**
     * Page count reported by the book details.
     */
    var totalPages = 0

    /**
     * Summary of the book last loaded; null until a details request succeeds.
     */
    var digitalBook: DigitalBook? = null

    companion object {
        /**
         * 从 URL 中安全提取文件名（带扩展名）
         */
        fun extractFileName(url: String?): String {
            // Null or empty URLs give an empty name.
            if (url.isNullOrEmpty()) return ""
            return url
                .substringAfterLast("/")  // 提取路径最后一段（如 "78039832_5346745.pdf?xxx"）
                .substringBefore("?")     // 去除参数
                .takeIf { it.contains(".") && !it.endsWith(".") }
                ?: ""
        }
    }

}
