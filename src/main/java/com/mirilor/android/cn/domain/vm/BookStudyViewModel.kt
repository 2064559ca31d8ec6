/*
 * Holds the state of a book study screen and turns view intents into repository calls whose
 * results reach the UI through sendUiState. handleUiIntent handles four intent types: saving a
 * review record, loading review progress for a page, adding a book to the bookshelf, and batch
 * downloading files with progress. Reader and player settings are delegated to mmkv, so they are
 * read and written through that store rather than held only in this object. Some vars are bound to
 * others by property references, so both names share one value.
 */
package com.mirilor.android.cn.domain.vm

import android.util.Log
import app.intent.AddBookShelf
import app.intent.BookPageInfo
import app.intent.DownloadPdf
import app.intent.DownloadResult
import app.intent.Effect
import app.intent.PageDownloadProgress
import app.intent.PageReview
import app.intent.PageReviewState
import app.intent.RecordReview
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.PageReviewData
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.MMKVProperty
import com.mirilor.android.cn.utils.boolean
import com.mirilor.android.cn.utils.long
import org.koin.core.component.inject

class BookStudyViewModel : BaseViewModel() {

    var bookPageList = mutableListOf<BookPageData>()

    var mode = 0
    var pageNumber = 0
    var joinBookShelf = false
    var subjectId = ""
    var isAutoPlay = false
    /**
     * flagE reads and writes isAutoPlay through a property reference, so changing either changes
     * both.
     */
    var flagE by this::isAutoPlay
    var countD = 0
    var flagM = false

    /**
     * lastMessage is bound to subjectId, so assigning a message overwrites the subject id.
     */
    var lastMessage by this::subjectId
    /**
     * Sends one study record for the page at index. A null mBook throws at mBook!!, and index must
     * lie within bookPageData; the same index fills both pageNum and noteNum.
     */
    fun postStudyRecord(
        mBook: DigitalBook?,
        bookPageData: List<BookPageData>,
        index: Int
    ) {
        launchHttpWithDefaults(
            onRequest = {
                bookStudyRepository.value.saveStudyRecord(
                    hashMapOf(
                        "bookId" to mBook!!.bookId,
                        "studentId" to studentId,
                        "gradeId" to mBook.gradeId,
                        "fascicleId" to mBook.fascicleId,
                        "subjectId" to mBook.subjectId,
                        "versionId" to mBook.versionId,
                        "pageId" to bookPageData[index].pageId,
                        "catalogId" to bookPageData[index].catalogId,
                        "pageNum" to index,
                        "noteNum" to index,
                    )
                )
            },
            onSuccess = {

            }
        )

    }

    fun getBookPage(
        bookId: Long
    ) {
        launchCoroutines {
            // The fetched list is sent to the UI as BookPageInfo; bookPageList is not updated by
            // this call.
            val pageList=bookStudyRepository.value.findBookPageInfo(bookId)
            sendUiState(BookPageInfo(pageList))
        }
    }
    var isEyeCareMode: Boolean by mmkv.boolean("eye_care_mode", false)

    var isAutoPage: Boolean by mmkv.boolean("user_study_auto_page", true)

    /**
     * Defaults to 1.0f when nothing is stored under "player_speed".
     */
    var playSpeed: Float by MMKVProperty(mmkv, "player_speed", 1.0f, 1)

    var isShowTranslated: Boolean by mmkv.boolean("player_translated", true)

    var isPlayOriginal: Boolean by mmkv.boolean("player_original", true)

    /**
     * Reads 0L until a student id is stored, and that value is sent as-is in the record and review
     * requests.
     */
    var studentId: Long by mmkv.long("user_kid_id", 0L)

    /**
     * inject returns a lazy holder, so each repository is resolved on its first .value access.
     */
    private val mainRepository = inject<MainRepository>()

    private val bookStudyRepository = inject<BookStudyRepository>()
    override fun handleUiIntent(intent: ViewIntent) {
        when (intent) {
            is RecordReview -> {
                launchHttpWithDefaults(
                    onRequest = {
                        val recordReview = intent.recordReview
                        bookStudyRepository.value.saveRecordReviews(recordReview)
                    }, onSuccess = {
                        Log.e("BookStudyViewModel", "提交测评结果成功")
                    }
                )
            }

            is PageReview -> {
                val pageId = intent.pageId
                // A pageId of zero or less sends no request, so the UI gets no PageReviewState for
                // it.
                if (pageId > 0) {
                    launchHttpWithDefaults(
                        showLoading = false,
                        onRequest = {
                            val param = hashMapOf(
                                "studentId" to studentId,
                                "bookPageId" to pageId
                            )
                            bookStudyRepository.value.getReviewProgress(param)
                        }, onSuccess = {
                            pageReviewData = it
                            sendUiState(PageReviewState(it))
                        })
                }
            }

            is AddBookShelf -> {
                val bookId = intent.bookId
                // The single bookId is wrapped in a list for the bookIds field. Effect(null)
                // reports success, while Effect(it) carries the error to the UI.
                launchHttpWithDefaults(
                    showLoading = true,
                    onRequest = {
                        val param = hashMapOf(
                            "bookIds" to listOf(bookId),
                            "obtainType" to 2,
                        )
                        bookStudyRepository.value.addToBookshelf(param)
                    }, onSuccess = {
                        sendUiState(Effect(null))
                    }, onError = {
                        sendUiState(Effect(it))
                    })
            }


            is DownloadPdf -> {
                val download = intent.download
                launchCoroutines {
                    // An empty queue reports DownloadResult(null), the same state as a finished
                    // download, so the UI proceeds without a request.
                    if (download.isEmpty()) {
                        sendUiState(DownloadResult(null))
                        return@launchCoroutines
                    }
                    // Each progress callback becomes a PageDownloadProgress state. On failure the
                    // error detail is only logged, and the UI receives a fixed message.
                    mainRepository.value.downloadFilesBatch(
                        items = download, // 使用您的下载队列
                        onProgress = { progress ->
                            Log.d("Download", "下载进度：${progress}%")
                            sendUiState(PageDownloadProgress(progress))
                        },
                        onComplete = { files ->
                            Log.d("Download", files)
                            sendUiState(DownloadResult(null))
                        },
                        onError = { _, error ->
                            Log.e("Download", "下载失败：$error")
                            sendUiState(DownloadResult("资源下载异常"))
                        }
                    )
                }
            }
        }
    }


    /**
     * Playback flags are plain fields with no synchronisation and are not persisted.
     */
    var isPlaying = false
    var playIndex = 0
    var isAutoPlaying = false
    var isPaused = false
    var isReviewing = false

    // 练习测评信息
    var pageReviewData: PageReviewData? = null
    /**
     * pageIndex is bound to mode, so both names share one value.
     */
    var pageIndex by this::mode
    /**
     * Both maps use Any keys and values, so callers must cast what they read back.
     */
    val pageNotes = mutableMapOf<Any, Any>()
    val pageReviews = mutableMapOf<Any, Any>()
    /**
     * These callbacks are nullable, so callers must check for null or use a safe call.
     */
    var onPageTypeChanged: ((Int) -> Unit)? = null
    var onControlPlay: ((Long) -> Unit)? = null
    var onControlStop: ((Long) -> Unit)? = null
}
