/*
 * Gathers a feedback submission. A UploadImage intent resets the URL and path lists, copies in the
 * image paths and starts a chain of network calls. Each image upload starts only after the
 * previous one has succeeded, and it adds its returned URLs to uploadedUrls. The crash_logs folder
 * may then be zipped and uploaded. Finally submitFeedback sends content, the image URLs, the log
 * URL and device and app details, so content and includeCrashLogs must be set before the intent
 * arrives.
 */
package com.mirilor.android.cn.domain.vm

import android.content.Context
import android.os.Build
import app.intent.FeedbackSuccess
import app.intent.ShowError
import app.intent.UploadImage
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.util.AppUtils
import com.mirilor.android.cn.domain.repository.ProfileRepository
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.koin.core.component.inject

class FeedbackViewModel : BaseViewModel() {

    /**
     * Koin resolves the Context lazily. The Context supplies the files and cache directories and
     * the app version name and code.
     */
    val contextLazy = inject<Context>()

    val profileRepositoryLazy = inject<ProfileRepository>()

    /**
     * When this is false, no zip is built and the feedback is sent with an empty programLog.
     */
    var includeCrashLogs = true

    /**
     * submitFeedback reads this only when the request is built, so it holds whatever value it has
     * at that moment.
     */
    var content = ""

    /**
     * Holds the URLs returned by the image uploads, kept in upload order, and is sent as "urls".
     */
    val uploadedUrls = arrayListOf<String>()

    /**
     * Works as a queue of local paths. The head is removed only after its upload succeeds.
     */
    val imagePaths = arrayListOf<String>()

    override fun handleUiIntent(intent: ViewIntent) {
        // Any intent other than UploadImage throws a ClassCastException here.
        val imageUrls = (intent as UploadImage)
        // Both lists are cleared so that a repeated submit starts over instead of appending to the
        // previous attempt.
        uploadedUrls.clear()
        imagePaths.clear()
        imagePaths.addAll(imageUrls.imgs)
        uploadImagesAndLogs()
    }

    // Uploads the pending images one at a time, then the zipped crash logs, then submits the feedback.
    fun uploadImagesAndLogs() {
        if (imagePaths.isNotEmpty() && imagePaths.size > 1) {
            launchHttpWithDefaults(
                onRequest = {
                    profileRepositoryLazy.value.upload(File(imagePaths.first()), 1)
                },
                onSuccess = {
                    if (it != null) {
                        uploadedUrls.addAll(it)
                        imagePaths.removeAt(0)
                        // Recursing from onSuccess keeps the uploads strictly one after another.
                        uploadImagesAndLogs()
                    } else {
                        // A null result, like onError, ends the chain and no feedback is
                        // submitted.
                        sendUiState(ShowError("图片上传失败，请重试"))
                    }
                },
                onError = {
                    sendUiState(ShowError("图片上传失败，请重试"))
                }
            )
        } else {
            val logFile = if (includeCrashLogs) {
                val ctx = contextLazy.value
                val crashDir = File(ctx.filesDir, "crash_logs")
                // isNullOrEmpty treats a null listing and an empty folder alike, so in both cases
                // no zip is created.
                if (crashDir.exists() && !crashDir.listFiles().isNullOrEmpty()) {
                    // The millisecond timestamp gives each zip its own name in the cache
                    // directory.
                    val zipFile = File(
                        ctx.cacheDir,
                        "crash_logs_${System.currentTimeMillis()}.zip"
                    )
                    // use closes the stream, which writes the zip's central directory, before the
                    // file is passed to the upload.
                    ZipOutputStream(zipFile.outputStream()).use { zipStream ->
                        crashDir.listFiles()?.forEach { logFile ->
                            FileInputStream(logFile).use { input ->
                                val entry = ZipEntry(logFile.name)
                                zipStream.putNextEntry(entry)
                                val bytes = ByteArray(8192)
                                var count: Int
                                // read returns -1 at end of stream, and only the count bytes
                                // actually read are copied each pass.
                                while (input.read(bytes).also { count = it } >= 0) {
                                    zipStream.write(bytes, 0, count)
                                }
                                zipStream.closeEntry()
                            }
                        }
                    }
                    zipFile
                } else {
                    null
                }
            } else {
                null
            }

            // A failed log upload does not block the feedback. Both a null result and an error
            // fall back to an empty log URL.
            if (logFile != null) {
                launchHttpWithDefaults(
                    onRequest = {
                        profileRepositoryLazy.value.upload(logFile, 2, "application/zip")
                    },
                    onSuccess = {
                        if (it != null) {
                            // Only the first URL returned for the zip is used.
                            submitFeedback(it.first())
                        } else {
                            submitFeedback("")
                        }
                    },
                    onError = {
                        submitFeedback("")
                    }
                )
            } else {
                submitFeedback("")
            }
        }
    }

    fun submitFeedback(logUrl: String) {

        launchHttpWithDefaults(
            onRequest = {
                profileRepositoryLazy.value.summitFeedback(
                    hashMapOf<String, Any?>(
                        "content" to content,
                        "urls" to uploadedUrls,
                        "programLog" to logUrl,
                        "deviceInfo" to (Build.BRAND
                            ?: "BREAD_NULL") + " " + (Build.MODEL
                            ?: "MODEL_NULL") + "(Android " + (Build.VERSION.RELEASE
                            ?: "SYSTEM_NULL") + ") ",
                        "appVersion" to AppUtils.getVersionName(contextLazy.value) + "_" + AppUtils.getVersionCode(contextLazy.value),
                        "feedbackType" to 1
                    )
                )
            },
            onSuccess = {
                sendUiState(FeedbackSuccess.instance)
            },
            onError = {
                sendUiState(ShowError(it))
            }
        )
    }

}
