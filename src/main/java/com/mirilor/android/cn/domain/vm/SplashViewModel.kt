/*
 * Splash-screen view model that turns grade, book-list and app-config intents into UI states
 * through the repository. The grade list comes from local storage first, and the network is asked
 * only when that is empty. Subject books are flattened and stored before the nested list is
 * emitted. App config writes a book id and an approval flag into the "bxj_sp" preferences on both
 * success and error.
 */
package com.mirilor.android.cn.domain.vm

import android.content.Context
import androidx.core.content.edit
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.mirilor.android.cn.domain.repository.SplashRepository
import com.mirilor.android.cn.util.AppUtils
import org.koin.core.component.inject
import app.intent.AppVersionConfig
import app.intent.Config
import app.intent.GradeInfo
import app.intent.GradeList
import app.intent.GradeIntent
import app.intent.Status
import app.intent.SubjectVersionBook
import app.intent.SubjectVersionBookList

class SplashViewModel : BaseViewModel() {

    private val repository: SplashRepository by inject()
    private val context: Context by inject()

    /**
     * Set only from a non-null config response. A null response or a failed request leaves it as
     * it was, though the error path still stores false.
     */
    var approved = false

    override fun handleUiIntent(intent: ViewIntent) {
        // Throws ClassCastException for any intent that is not a GradeIntent.
        intent as GradeIntent
        when (intent) {
            is GradeList -> {
                launchCoroutines {
                    val localData = repository.getLocalGradeInfo()
                    // A non-empty local result skips the network entirely. An empty one triggers
                    // the request whose response is then cached.
                    if (localData.isNotEmpty()) {
                        sendUiState(GradeInfo(localData))
                    } else {
                        launchHttp(
                            onRequest = {
                                repository.getGradeList()
                            },
                            onSuccess = { response ->
                                if (response != null) {
                                    // Only a non-null response is saved and emitted. A null one
                                    // sends no GradeInfo and no Status, so the UI gets no state at
                                    // all.
                                    launchCoroutines { repository.saveGradeInfo(response) }
                                    sendUiState(GradeInfo(response))
                                }
                            },
                            onError = {
                                sendUiState(Status(it))
                            })
                    }
                }
            }
            is SubjectVersionBook -> {
                // No callbacks are passed here, so the only effects are the repository update and
                // the emitted SubjectVersionBookList.
                getSubjectVersionBook(intent.grade)
            }
            is AppVersionConfig -> {
                // When first is true, Config is not emitted on either path, but the preferences
                // are still written.
                val isFirst = intent.first
                // The version code becomes an Int, falling back to 1 when getVersionCode yields
                // null. The app type is always sent as 1.
                launchHttp(
                    onRequest = {
                        val requestBody = hashMapOf<String, Any>(
                            "appVersion" to AppUtils.getVersionName(context),
                            "appVersionId" to (AppUtils.getVersionCode(context)
                                ?.run { this.toInt() }
                                ?: 1),
                            "appType" to 1
                        )
                        repository.getAppVersionConfig(requestBody)
                    },
                    onSuccess = { response ->
                        val bookId = if (response != null) {
                            approved = response.approved
                            response.bookId
                        } else {
                            // With a null response, approved is left unchanged while this fallback
                            // book id is stored.
                            1433204085684481 // default book
                        }
                        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit {
                            putLong("app_config_book", bookId)
                        }
                        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit {
                            putBoolean("app_config_approved", approved)
                        }
                        if (!isFirst) {
                            sendUiState(Config.instance)
                        }
                    },
                    onError = {
                        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit {
                            // The error path stores the same fallback id and false, but does not
                            // reset the approved field.
                            putLong("app_config_book", 1433204085684481)
                        }
                        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit {
                            putBoolean("app_config_approved", false)
                        }
                        if (!isFirst) {
                            sendUiState(Config.instance)
                        }
                    }
                )
            }
            else -> {}
        }
    }

    /**
     * Flattens the subject → version → book tree into one DigitalBookData per book, copying
     * subject seq/name and version name from the enclosing levels. For example, two subjects each
     * with one version of three books give six rows. On error it passes a fixed message to onError
     * and emits no Status.
     */
    private fun getSubjectVersionBook(
        grade: Long,
        onResult: ((List<SubjectVersionBookData>) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        launchHttp(
            showLoading = false,
            onRequest = {
                val requestBody = hashMapOf<String, Any>(
                    "gradeId" to grade
                )
                repository.getSubjectVersionBook(requestBody)
            }, onSuccess = { response ->
                if (response != null) {
                    val data = mutableListOf<DigitalBookData>()
                    response.forEach { subject ->
                        subject.versionBookList.forEach { version ->
                            version.digitalBookList.forEach { book ->
                                data.add(
                                    DigitalBookData(
                                        bookId = book.bookId,
                                        coverUrl = book.coverUrl,
                                        fascicleId = book.fascicleId,
                                        fascicleName = book.fascicleName,
                                        gradeId = book.gradeId,
                                        name = book.name,
                                        subjectSeq = subject.seq,
                                        subjectId = book.subjectId,
                                        versionId = book.versionId,
                                        gradeName = book.gradeName,
                                        subjectName = subject.subjectName,
                                        versionName = version.versionName
                                    )
                                )
                            }
                        }
                    }
                    // An empty flattened list skips the repository update but still emits the list
                    // state.
                    if (data.isNotEmpty()) {
                        launchCoroutines { repository.updateBooks(data) }
                    }
                    sendUiState(SubjectVersionBookList(response))
                    // onResult receives the nested response, not the flattened books.
                    onResult?.invoke(response)
                }
            }, onError = {
                onError?.invoke("获取资源列表失败")
            })
    }

}
