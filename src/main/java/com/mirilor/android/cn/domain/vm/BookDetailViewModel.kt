/*
 * Turns book intents from the screen into repository calls and UI states for a textbook detail and
 * study flow. handleUiIntent sends each intent down its own path. Catalog loading gets a book id,
 * either directly or from the student's study records, and then calls loadBookCatalog. Subject
 * loading flattens the grade's books and stores them, page loading downloads files, and StudyBook
 * fetches book details, builds the page list and fills SpeechGlobalState before sending the
 * lecture info. Results reach the screen only through sendUiState, and several paths write shared
 * fields (bookId, subjectId, currentPage, catalogId, totalPageNumber, joinBookShelf) that later
 * steps and the screen read.
 */
package com.mirilor.android.cn.domain.vm

import android.util.Log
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
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.BookCatalogData
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.I
import com.mirilor.android.cn.utils.P
import com.mirilor.android.cn.utils.Z
import org.koin.core.component.inject

/**
 * The repositories come from Koin through lazy inject, so this view model must be used where a
 * Koin context has been started.
 */
class BookDetailViewModel : BaseViewModel() {
    private val mainRepository: MainRepository by inject()
    private val bookStudyRepository: BookStudyRepository by inject()

    val memberId by mmkv.P("user_member_id", 0L)
    val isVip by mmkv.I("user_is_vip", 0)
    /**
     * Written by loadBookCatalog and by a successful StudyBook request, so it holds the book that
     * the most recent of those paths resolved.
     */
    var bookId: Long by mmkv.P("book_name", 0L)
    var subjectId by mmkv.Z("subject_id")
     /**
      * LoadCatalogEvent only queries study records when this is above zero; otherwise that intent
      * makes no request and sends no state.
      */
     val studentId by mmkv.P("user_kid_id", 0L)
    var gradeId by mmkv.P("grade_id", 1L)
    val phone by mmkv.Z("user_phone")

    /**
     * Set from the expanded catalog entry in loadBookCatalog; the starting value 1 stays until a
     * catalog with an expanded entry arrives.
     */
    var currentPage = 1;  //当前所在阅读页
    var totalPageNumber = 0  //教材总页数
    var catalogId: Long = 0 //章节id
    /**
     * Copied from the book details in StudyBook and not otherwise changed here.
     */
    var joinBookShelf = false

    override fun handleUiIntent(intent: ViewIntent) {
        // The cast makes BookIntent a precondition: any other ViewIntent throws ClassCastException
        // here, before any branch runs.
        when (val intent = intent as BookIntent) {
            is LoadBookEvent -> {
                // The intent's id may be null; loadBookCatalog turns null or zero into an
                // ErrorAction.
                loadBookCatalog(intent.bookId)//获取目录
            }

            is LoadCatalogEvent -> {
                // This local shadows the subjectId property, so the record search below matches
                // the intent's subject, not the stored one.
                val subjectId = intent.subjectId;
                if (studentId > 0) {
                    //有学生，从学习记录获取书本 -加载目录
                    Log.e("BookDetailViewModel", "有学生。从学习记录获取书本 -加载目录")
                    launchHttpWithDefaults(showLoading = true, onRequest = {
                        bookStudyRepository.getRecord(hashMapOf("studentId" to studentId))
                    }, onSuccess = {
                        if (!it.isNullOrEmpty()){
                            // Takes the first record whose subjectId matches, so if several
                            // records share the subject the later ones are ignored. A match reuses
                            // that record's bookId for the catalog, while no match and an empty or
                            // null list both send StudyRecord.INSTANCE.
                            var    studyRecord  =  it.find{ it.subjectId == subjectId}
                             if (studyRecord ==null) {
                                 Log.e("BookDetailViewModel", "无学习记录2")

                                sendUiState(
                                    StudyRecord.INSTANCE
                                )
                            }else{
                                 loadBookCatalog( studyRecord.bookId)
                            }

                        }else{
                            Log.e("BookDetailViewModel", "无学习记录")
                              sendUiState(
                                  StudyRecord.INSTANCE
                              )
                        }
                         })
                }
            }

            is LoadSubjectEvent -> {
                // Requests the subject, version and book tree for the stored gradeId.
                launchHttpWithDefaults(showLoading = true, onRequest = {
                    mainRepository.getSubjectVersionBook(hashMapOf("gradeId" to gradeId))
                }, onSuccess = {
                    if (!it.isNullOrEmpty()) {
                        // Flattens the three levels into one list. Each book adds one entry that
                        // takes seq and subjectName from its subject level and versionName from
                        // its version level, so two subjects with one version of three books each
                        // give six entries.
                        val digitalBookList = mutableListOf<DigitalBookData>()
                        for (itemData in it) {
                            for (versiondat in itemData.versionBookList) {
                                for (book in versiondat.digitalBookList) {
                                    digitalBookList.add(
                                        DigitalBookData(
                                            bookId = book.bookId,  //教材id
                                            coverUrl = book.coverUrl,
                                            fascicleId = book.fascicleId,// 所属册次id:上册、下册
                                            fascicleName = book.fascicleName, //所属册次名称:上册、下册
                                            gradeId = book.gradeId,        //年级id
                                            name = book.name,       //教材名称
                                            subjectSeq = itemData.seq,
                                            subjectId = book.subjectId,//所属学科id
                                            versionId = book.versionId,//所属版本id
                                            gradeName = book.gradeName,
                                            subjectName = itemData.subjectName,
                                            versionName = versiondat.versionName
                                        )

                                    )
                                }

                            }
                        }
                        // The store runs in its own coroutine and SelectBook is sent without
                        // waiting for it, so the screen may see the tree before the books are
                        // saved. A tree whose versions hold no books skips the store but still
                        // sends SelectBook.
                        if (digitalBookList.isNotEmpty()) {
                            launchCoroutines(block = {
                                mainRepository.updateBooks(digitalBookList)
                            })
                        }
                        sendUiState(SelectBook(it))
                    } else {
                        // An empty or null tree is reported as an error message, while a failed
                        // request sends SelectBook(null) instead.
                        sendUiState(ErrorAction("当前科目无推荐教材"))
                    }
                }, onError = {
                    sendUiState(SelectBook(null))
                })
            }

            is UpdatePreferences -> {
                // Saves the chosen book as the student's study record with pageNum and noteNum of
                // -1; the success callback is empty, so nothing is sent back to the screen.
                launchHttpWithDefaults(onRequest = {
                    bookStudyRepository.saveStudyRecord(
                        hashMapOf(
                            "bookId" to intent.book.bookId,//(必填)教材id
                            "studentId" to studentId,//(Long 必填)学生id
                            "gradeId" to intent.book.gradeId,//(Long 必填)年级id
                            "fascicleId" to intent.book.fascicleId,//(Long 必填)册次id
                            "subjectId" to intent.book.subjectId,//(必填)科目id
                            "versionId" to intent.book.versionId,//(Long 必填)版本id
                            "pageNum" to -1,//(Int 必填)页码
                            "noteNum" to -1
                        )
                    )
                },
                    onSuccess = {

                    })

            }


            is LoadPagesEvent -> {
                val downloadList = intent.downloadList
                // With nothing to download, the same two states as a completed download are sent,
                // so the screen moves on to study without any progress updates.
                launchCoroutines(block = {
                    if (downloadList.isEmpty()) {
                        sendUiState(BookDetailDownloadResult(null))
                        sendUiState(
                            BookStudy.instance
                        )

                    } else {
                        // Each progress callback is forwarded as a UI state. On error, only
                        // BookDetailDownloadResult with a message is sent, and BookStudy is not sent.
                        mainRepository.downloadFilesBatch(items = downloadList, onProgress = { progress ->
                            Log.d("Download", "下载进度：$progress%")
                            sendUiState(DownloadProgress(progress))

                        }, onComplete = { files ->
                            Log.d("Download", files)
                            sendUiState(BookDetailDownloadResult(null))
                            sendUiState(BookStudy.instance)

                        }, onError = { _, throwable ->
                            Log.e("Download", "下载失败：$throwable")
                            sendUiState(BookDetailDownloadResult("资源下载异常"))

                        })
                    }
                })
            }

            is StudyBook -> {
                val bookId1 = intent.bookId
                // Ids of zero or below skip the request entirely and send no state.
                if (bookId1 > 0L) {

                    // Details are requested without the PDF and without a loading indicator. A
                    // failed request sends ErrorAction(null), and a null body sends nothing.
                    launchHttpWithDefaults(showLoading = false, onRequest = {
                        mainRepository.getBookDetails(
                            hashMapOf(
                                "bookId" to bookId1, "showPdf" to false
                            )
                        )
                    }, onSuccess = {
                        if (it != null) {
                            // These fields are overwritten before the page list is built, so they
                            // change even when the book turns out to have no pages.
                            subjectId = it.subjectId;
                            bookId = it.bookId;
                            joinBookShelf = it.joinBookShelf;//是否加入书架
                            totalPageNumber = it.totalPageNumber;
                            // Pages come from pageControlList when it has entries. Only when it is
                            // null or empty does lectureNotesList supply them, and those pages get
                            // empty page URLs and files.
                            val lectureNotes =if (!it.pageControlList.isNullOrEmpty()) {
                                it.pageControlList?.map { control ->
                                    //收集本页不为空的媒体地址
                                    val mediaUrls = LinkedHashSet<String>()
                                    // The LinkedHashSet drops repeated and blank media URLs but
                                    // keeps first-seen order, so controls with "a.mp3", "b.mp3",
                                    // "a.mp3" give imgUrl "a.mp3,b.mp3".
                                    control.controlList?.forEach { item ->
                                        item.content?.mediaUrl?.takeIf { url -> url.isNotBlank() }?.let { url ->
                                            mediaUrls.add(url)
                                        }
                                    }
                                    val downMediaPath = mediaUrls.joinToString(",")
                                    // pageFile and noteFile put a prefix before the extracted
                                    // name, so a URL ending in "p3.png?x=1" gives "page_p3.png"; a
                                    // URL with no usable name leaves just the prefix.
                                    BookPageData(
                                        bookId = it.bookId,
                                        name = it.name,    //教材名称
                                        pageId = control.pageId,    //当前页码id
                                        seq = control.seq,           //当前页码
                                        catalogId = control.catalogId,
                                        pageUrl = control.url,
                                        pageFile = "page_" + extractFileName(control.url),
                                        noteId = control.noteId,
                                        noteUrl = control.noteUrl,
                                        noteFile = "note_" + extractFileName(control.noteUrl),
                                        isFree = control.isFree,
                                        lectureNote = it.lectureNote,
                                        imgUrl = downMediaPath
                                    ).apply { controlList = control.controlList }
                                } ?: emptyList()
                            } else {
                                    if (!it.lectureNotesList.isNullOrEmpty()) {
                                        // Each note becomes one page, and pageId falls back to 0
                                        // when a note has none.
                                        it.lectureNotesList!!.map { lNote ->
                                            BookPageData(
                                                bookId = it.bookId,
                                                name = it.name,    //教材名称
                                                pageId = (lNote.pageId) ?: 0,    //当前页码id
                                                seq = lNote.seq,           //当前页码
                                                catalogId = lNote.catalogId,
                                                pageUrl = "",
                                                pageFile = "",
                                                noteId = lNote.noteId,
                                                noteUrl = lNote.noteUrl,
                                                noteFile = "note_" + extractFileName(lNote.noteUrl),
                                                isFree = lNote.isFree,
                                                lectureNote = it.lectureNote,
                                                imgUrl = ""
                                            )
                                        }
                                    } else {
                                        emptyList()
                                    }
                                }
                            // Only a non-empty page list publishes anything. It replaces the four
                            // SpeechGlobalState values and then sends BookLectureInfo, while an
                            // empty list leaves both the global state and the screen untouched.
                            if (lectureNotes.isNotEmpty()) {
                                 // Each list is wrapped in a fresh ArrayList, and missing catalog
                                 // lists become empty ones.
                                 SpeechGlobalState.pendingRequests =ArrayList(lectureNotes)
                                 SpeechGlobalState.playQueue =ArrayList(it.digitalBookCatalogList?:emptyList())
                                 SpeechGlobalState.audioUrls =ArrayList(it.lectureNoteCatalogList ?:emptyList())
                                 SpeechGlobalState.isReady =it.benefitEffect
                                 // fascicleName and gradeName are left empty because the details
                                 // response is not read for them here.
                                 val book = DigitalBook(    //学习教材信息
                                     bookId =it.bookId,                      //教材id
                                     coverUrl =it.coverUrl,                    //教材封面
                                     fascicleId = it.fascicleId,                  //所属册次id:上册、下册
                                     fascicleName="",                //所属册次名称:上册、下册
                                     gradeId= it.gradeId,                     //年级id
                                     gradeName= "",                   //年级名称,
                                     name = it.name,                       //教材名称
                                     subjectId = it.subjectId,                  //所属学科id
                                     versionId = it.versionId                   //所属版本id
                                 )
                                sendUiState(BookLectureInfo(book, lectureNotes, it.lectureNote))
                            }
                        }
                    },
                        onError = {
                            sendUiState(ErrorAction(null))
                        })
                }


            }

        }
    }


    //从地址中提取带扩展名的文件名，否则返回空字符串
    private fun extractFileName(url: String?): String {
        var fileName: String = ""

        if (!url.isNullOrEmpty()) {
            fileName = url.substringAfterLast('/').substringBefore('?')
        }

        // A name without a dot, or one starting with a dot such as ".cache", yields an empty
        // string, as does a null or empty URL.
        return if (fileName.contains('.') && !fileName.startsWith(".")) fileName else ""

    }

    //获取目录
    fun loadBookCatalog(bookId: Long?) {
        // bookId is written before it is checked, so a null or zero argument also resets the
        // stored bookId to 0 before the ErrorAction is sent.
        this.bookId = bookId ?: 0
        if (this.bookId == 0L) {
            sendUiState(ErrorAction(null))
        } else {
            // The payload takes bookId and studentId now, so later changes to them do not affect
            // this request.
            val payload = hashMapOf(
                "bookId" to this@BookDetailViewModel.bookId,
                "studentId" to this@BookDetailViewModel.studentId
            )
            // Shows a loading indicator; a failed request forwards its error value inside
            // ErrorAction.
            launchHttpWithDefaults(
                showLoading = true,
                onRequest = { mainRepository.getBookCatalog(payload) },
                onSuccess = { data: BookCatalogData? ->
                    data?.let {
                        // The first entry with expand set decides catalogId and currentPage. With
                        // no such entry, or a null body, both keep their earlier values, yet
                        // BookCatalog is still sent on every success, including a null body.
                        val currentCatalog = data.resourceCatalogList.firstOrNull { it.expand }
                        currentCatalog?.let {
                            this@BookDetailViewModel.catalogId = it.catalogId
                            // A recordPageNum of 0 is taken as "no saved position", so the
                            // catalog's own pageNumber is used. For example, recordPageNum 0 with
                            // pageNumber 12 gives index 11, and recordPageNum 7 gives index 7.
                            this@BookDetailViewModel.currentPage = if (it.recordPageNum == 0) it.pageNumber - 1 else it.recordPageNum
                        }
                    }


                      sendUiState(BookCatalog(data))

                },
                onError = { sendUiState(ErrorAction(it)) })
        }
    }


}
