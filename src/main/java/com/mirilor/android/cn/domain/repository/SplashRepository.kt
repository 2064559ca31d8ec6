/*
 * Serves app startup data. Grade, book and page records are read or written through DAOs that Koin
 * injects lazily, while network requests run inside httpLaunch and come back as an ApiResult. The
 * request methods turn a HashMap into a JSON body with Gson and send it as application/json.
 * downloadFilesBatch starts one async job per item inside a coroutineScope. It waits for all of
 * them, then reports a single summary message.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.model.AppConfigData
import com.mirilor.android.cn.domain.model.BookDetailData
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject
import java.io.File

class SplashRepository : BaseRepository() {

    /**
     * The `by inject` delegates are lazy, so each dependency is resolved from Koin the first time
     * it is used, not when the repository is built.
     */
    private val apiService by inject<ApiService>()
    private val digitalBookDao by inject<DigitalBookDao>()
    private val gradeInfoDao by inject<GradeInfoDao>()
    private val bookPageDao by inject<BookPageDao>()

    // ✅ 本地读取年级信息
    suspend fun getLocalGradeInfo(): List<GradeInfoData> {
        return gradeInfoDao.findAll()
    }

    // ✅ 本地保存年级信息
    suspend fun saveGradeInfo(grades: List<GradeInfoData>) {
        // The spread operator passes the list as varargs, so an empty list sends no records to the
        // DAO.
        gradeInfoDao.insertGradeData(*grades.toTypedArray())
    }

    /**
     * 获取版本配置
     */
    suspend fun getAppVersionConfig(version: HashMap<String, Any>): ApiResult<AppConfigData> {
        return httpLaunch {
            val requestBody = Gson().toJson(version)
                .toRequestBody("application/json".toMediaType())
            apiService.getAppConfig(requestBody)
        }
    }

    /**
     * 获取年级信息
     */
    suspend fun getGradeList(): ApiResult<List<GradeInfoData>> {
        // This endpoint is sent an empty JSON object as its body, not a request with no body.
        val emptyRequestBody = "{}".toRequestBody("application/json".toMediaType())
        return httpLaunch { apiService.gradeList(emptyRequestBody) }
    }

    /**
     * 获取指定学科年级的初始化拉取信息
     */
    suspend fun getSubjectVersionBook(loginData: HashMap<String, Any>): ApiResult<List<SubjectVersionBookData>> {
        return httpLaunch {
            val requestBody = Gson().toJson(loginData)
                .toRequestBody("application/json".toMediaType())
            apiService.subjectVersionBooks(requestBody)
        }
    }

    /**
     * 获取电子书信息
     */
    suspend fun getBookDetails(bookId: HashMap<String, Any>): ApiResult<BookDetailData> {
        return httpLaunch {
            val bodyJson = Gson().toJson(bookId)
                .toRequestBody("application/json".toMediaType())
            apiService.getBookDetail(bodyJson)
        }
    }

    /**
     * 更新电子书本信息
     */
    suspend fun updateBooks(books: List<DigitalBookData>) {
        digitalBookDao.insertDigitalBookData(*books.toTypedArray())
    }

    /**
     * Every item calls onError or counts as a success, and every item advances progress.
     * onComplete fires once, after all jobs finish. Items are (url, file, key) triples.
     */
    suspend fun downloadFilesBatch(
        items: List<Triple<String, File, String>>,
        onProgress: (Int) -> Unit,
        onComplete: (String) -> Unit,
        onError: (String, Throwable) -> Unit
    ) = coroutineScope {
        // Results are keyed by the item key, so duplicate keys collapse into one entry. The
        // success count below is kept per item in its own counter.
        val results = mutableMapOf<String, Boolean>()
        // These counters are shared by every async child. completedCount sets the progress
        // percentage, and successCount decides the final message.
        var completedCount = 0
        var successCount = 0

        val jobs = items.map { (url, file, key) ->
            async {
                // Empty-URL items skip the finally block, so they advance completedCount and
                // report progress here.
                if (url.isEmpty()) {
                    results[key] = false
                    onError(key, Exception("URL 为空，跳过下载"))
                    completedCount++
                    onProgress(completedCount * 100 / items.size)
                } else {
                    try {
                        // The per-file progress callback is empty, so only batch-level progress
                        // reaches the caller.
                        val result = downloadFileWithProgress(url, file) {
                        }
                        // Any ApiResult other than Success counts as a failure and gets a generic
                        // message. Exceptions thrown by the download go to the catch block with
                        // their original cause.
                        if (result is ApiResult.Success) {
                            results[key] = true
                            successCount++
                        } else {
                            results[key] = false
                            onError(key, Exception("文件损坏或下载不完整"))
                        }
                    } catch (e: Exception) {
                        results[key] = false
                        onError(key, e)
                    } finally {
                        // Because this runs in finally, progress advances whether the download
                        // succeeded, returned a failure or threw.
                        completedCount++
                        val progress = (completedCount * 100 / items.size)
                        onProgress(progress)
                    }
                }
            }
        }

        // Suspends until every job is done, so the counters are final before the message is built.
        jobs.awaitAll()

        // ✅ 所有任务完成后调用 onComplete，并带上成功数量
        // An empty list gives 0 == 0, so it reports full completion without calling onProgress.
        val message = if (successCount == items.size) {
            "全部下载完成 共$successCount 文件"
        } else {
            "部分文件下载失败（共$successCount/${items.size}）"
        }
        // With 5 items and 4 successes, the message reports 4/5 as a partial failure, and only 5/5
        // produces the all-complete message.
        onComplete(message)
    }

    /**
     * 下载单个文件到 saveFile，并回调下载进度
     */
    private suspend fun downloadFileWithProgress(
        url: String,
        saveFile: File,
        onProgress: (Int) -> Unit
    ): ApiResult<File> {
        // httpLaunchFile takes the call lambda, the target file and the progress callback, and
        // yields the saved File wrapped in an ApiResult.
        return httpLaunchFile(
            apiCall = { apiService.downloadFile(url) },
            saveFile = saveFile,
            onProgress = onProgress
        )
    }

    suspend fun saveBookPageData(bookPageData: List<BookPageData>) {
        // The whole list is handed to the DAO in one call, and the DAO decides whether each page
        // is inserted or updated.
        bookPageDao.saveOrUpdateBookPage(bookPageData)
    }
}
