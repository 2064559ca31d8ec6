/*
 * Connects the local DAOs and the remote ApiService for books, grades, students and the member
 * account. Local methods pass straight through to the DAOs. Each remote method turns its argument
 * into an application/json body with Gson, runs the ApiService call inside BaseRepository's
 * httpLaunch and returns that ApiResult. The batch downloader starts one child coroutine per item,
 * each calling the private single-file download, and waits for all of them before reporting a
 * summary. The DAOs and ApiService come from Koin's lazy inject, so none of them is looked up
 * until a method first uses it.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.model.BookCatalogData
import com.mirilor.android.cn.domain.model.BookDetailData
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.LoginData
import com.mirilor.android.cn.domain.model.MemberInfoData
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.mirilor.android.cn.domain.model.SubjectVersionBookEntity
import com.mirilor.android.cn.domain.model.UserInfoData
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject

class MainRepository : BaseRepository() {
    /**
     * Koin's inject is lazy, so the ApiService instance is fetched from the container on first
     * access rather than when the repository is built.
     */
    private val apiService by inject<ApiService>()
    private val bookDao by inject<DigitalBookDao>()
    private val bookPageDao by inject<BookPageDao>()
    private val gradeInfoDao by inject<GradeInfoDao>()

    /**
     * Whether existing pages are replaced or kept is decided by the DAO's saveOrUpdateBookPage,
     * not here.
     */
    suspend fun saveBookPageData(bookPageData: List<BookPageData>) {
        bookPageDao.saveOrUpdateBookPage(bookPageData)
    }

    suspend fun saveGradeInfo(grades:List<GradeInfoData>) {
        // The list is spread into the DAO's vararg parameter, so an empty list passes zero
        // arguments.
        gradeInfoDao.insertGradeData(*grades.toTypedArray())
    }

    suspend fun updateBooks(books:List<DigitalBookData>){
        bookDao.insertDigitalBookData(*books.toTypedArray())
    }

    suspend fun getLocalGradeInfoById(id: Long): GradeInfoData?{
        return gradeInfoDao.getGradeInfoById(id)
    }

    /**
     * Returns null when the DAO finds no row for bookId.
     */
    suspend fun getBookInfo(bookId:Long): DigitalBookData? {
        return bookDao.getBookInfoById(bookId = bookId)
    }

    /**
     * Subjects are read through the book DAO and filtered by grade id.
     */
    suspend fun getUserSubject(gradeId: Long):List<SubjectVersionBookEntity>? {
        return bookDao.getSubjectByGrade(gradeId)
    }
    // 获取学生列表
    suspend fun getStudentList(): ApiResult<List<StudentInfoData>> {
        return httpLaunch { apiService.getStudentList() }
    }
    // 获取年级列表
    suspend fun getGradeList():ApiResult<List<GradeInfoData>> {
        // The grade list endpoint takes a JSON body even with no filters, so an empty object {} is
        // sent.
        val mediaType = "application/json".toMediaType()
        val requestBody = "{}".toRequestBody(mediaType)
        return httpLaunch { apiService.gradeList(requestBody) }
    }

    // 获取本地年级列表
     suspend fun getLocalGradeInfo(): List<GradeInfoData>{
        return gradeInfoDao.findAll()
    }
    // 下载文件并回调进度
    private suspend fun downloadFileWithProgress(
        url: String,
        saveFile: File,
        onProgress: (Int) -> Unit
    ): ApiResult<File> {
        // Writing to saveFile and reporting progress are left to BaseRepository's httpLaunchFile.
        // The batch download below passes an empty callback, so per-file progress is dropped
        // there.
        return httpLaunchFile(
            apiCall = {apiService.downloadFile(url)},
            saveFile = saveFile,
            onProgress = onProgress
        )    }
    suspend fun bindUserPhone(bindData: HashMap<String,Any>): ApiResult<MemberInfoData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            // A new Gson instance builds the JSON from the map, serializing each value by its
            // runtime type.
            val requestBody = Gson().toJson(bindData).toRequestBody(mediaType)
            apiService.bindPhone(requestBody)
        }
    }
    suspend fun cancelAccount(): ApiResult<Any> {
        return httpLaunch {
            // Both fields are fixed values, so the caller supplies nothing for this request.
            val data = mapOf("blockedStatus" to 2, "type" to 2)
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(data).toRequestBody(mediaType)
            apiService.applyCancelAccount(requestBody)
        }
    }

    suspend fun changeUserPhone(bindData: HashMap<String,Any>): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(bindData).toRequestBody(mediaType)
            apiService.changePhone(requestBody)
        }
    }

    suspend fun checkPhone(check: HashMap<String,Any>): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(check).toRequestBody(mediaType)
            apiService.getCheckPhone(requestBody)
        }
    }

    suspend fun createStudent(student: Map<String, Any?>): ApiResult<StudentInfoData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(student).toRequestBody(mediaType)
            apiService.createStudent(requestBody)
        }
    }

    suspend fun deleteStudent(delete: Map<String, Any?>): ApiResult<Any>{
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(delete).toRequestBody(mediaType)
            apiService.deleteStudent(requestBody)
        }
    }

    suspend fun getBookCatalog(bookId:HashMap<String,Long>): ApiResult<BookCatalogData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(bookId).toRequestBody(mediaType)
            apiService.getBookCatalog(requestBody)
        }
    }

    suspend fun getBookDetails(bookId: Map<String, Any?>): ApiResult<BookDetailData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(bookId).toRequestBody(mediaType)
            apiService.getBookDetail(requestBody)
        }
    }

    suspend fun getMemberInfo(): ApiResult<UserInfoData> {
        return httpLaunch {
            // The member detail request always carries type 2, the same type value that
            // cancelAccount sends.
            val data = mapOf("type" to 2)
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(data).toRequestBody(mediaType)
            apiService.getMemberDetail(requestBody)
        }
    }

    suspend fun getSmsCode(bindData: Map<String, Any?>): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(bindData).toRequestBody(mediaType)
            apiService.getSmsCode(requestBody)
        }
    }

    suspend fun getSubjectVersionBook(loginData: HashMap<String,Any>): ApiResult<List<SubjectVersionBookData>> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(loginData).toRequestBody(mediaType)
            apiService.subjectVersionBooks(requestBody)
        }
    }

    suspend fun modifyStudent(kid: Map<String,Any>): ApiResult<StudentInfoData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(kid).toRequestBody(mediaType)
            apiService.createStudent(requestBody)
        }
    }

    suspend fun userBindWx(bind: HashMap<String,Any>): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(bind).toRequestBody(mediaType)
            apiService.bindWx(requestBody)
        }
    }

    suspend fun userLogin(loginData: HashMap<String,Any>): ApiResult<LoginData> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(loginData).toRequestBody(mediaType)
            apiService.login(requestBody)
        }
    }

    suspend fun userLogout(): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            // Gson turns the empty map into {}, the same body that getGradeList builds by hand.
            val requestBody = Gson().toJson(hashMapOf<String,Any>()).toRequestBody(mediaType)
            apiService.logout(requestBody)
        }
    }

    suspend fun userUnBindWx(): ApiResult<Any> {
        return httpLaunch {
            val mediaType = "application/json".toMediaType()
            val requestBody = Gson().toJson(hashMapOf<String,Any>()).toRequestBody(mediaType)
            apiService.unbindWx(requestBody)
        }
    }

    /**
     * Downloads every item at once and reports overall progress as a whole percentage of items
     * finished, not of bytes. With 3 items, progress goes 33, 66, 100, because 1*100/3 and 2*100/3
     * truncate. onError fires once for each failed item, and onComplete fires once after every
     * task has ended. An empty list starts no tasks, so onProgress is never called and onComplete
     * gets the all-done message with 0 files.
     */
    suspend fun downloadFilesBatch(
        items: List<Triple<String, File, String>>, // 第三个元素作为显示名称
        onProgress: (Int) -> Unit,
        onComplete: (String) -> Unit,
        onError: (String, Throwable) -> Unit
    ) {
        // Outcomes are keyed by display name, so items sharing a name keep only the last-written
        // result. The success count below is kept per item in its own counter.
        val completed = ConcurrentHashMap<String, Boolean>()
        // Counts items that have finished, whether they succeeded or failed; this count drives the
        // percentage.
        val finishedCount = AtomicInteger(0)
        val successCount = AtomicInteger(0)

        // coroutineScope runs the tasks in the caller's context and returns only when every child
        // has finished. Callbacks are invoked from inside the children, so they may interleave if
        // that context is multithreaded.
        coroutineScope {
            val tasks = items.map { (url, file, name) ->
                async {
                    // 防止空URL导致异常
                    if (url.isNullOrEmpty()) {
                        completed[name] = false
                        onError(name, Exception("URL 为空，跳过下载"))
                        // This branch returns before the try block, so the finally below never
                        // runs for it. It therefore bumps finishedCount itself, which keeps each
                        // item counted exactly once.
                        onProgress(finishedCount.incrementAndGet() * 100 / items.size)
                        return@async
                    }

                    try {
                        // The empty lambda ignores per-file progress, so only completed items move
                        // the batch percentage.
                        val result = downloadFileWithProgress(url, file) { }

                        // 检查下载结果
                        if (result is ApiResult.Success) {
                            completed[name] = true
                            successCount.incrementAndGet()
                        } else {
                            completed[name] = false
                            onError(name, Exception("文件损坏或下载不完整"))
                        }
                    } catch (e: Exception) {
                        completed[name] = false
                        onError(name, e)
                    } finally {
                        // Runs after success, failure and caught exceptions alike, so the last
                        // item to finish brings progress to exactly 100.
                        val finished = finishedCount.incrementAndGet()
                        val total = items.size
                        onProgress(finished * 100 / total)
                    }
                }
            }

            // awaitAll waits for every task; failures already caught inside the tasks do not
            // surface here.
            tasks.awaitAll()
        }

        // Each successfully downloaded item counts once. Failed entries are still stored as false.
        val success = successCount.get()
        val total = items.size
        // success equals total only when every item returned ApiResult.Success. For example, 4
        // items with one empty URL give the partial message with 3/4.
        if (success == total) {
            onComplete("全部下载完成 共$success 文件")
        } else {
            onComplete("部分文件下载失败（共$success/$total）")
        }
    }
}
