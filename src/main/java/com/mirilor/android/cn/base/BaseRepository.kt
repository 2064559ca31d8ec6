/*
 * Turns API calls into ApiResult values: httpLaunch maps a wrapped HttpResponse by its code, and
 * httpLaunchFile streams a download to disk with progress callbacks, deleting the file on any
 * exception. Both catch exceptions and return Failure instead of throwing. requestBody serialises
 * objects or maps to JSON with Gson.
 */
package com.mirilor.android.cn.base

import android.util.Log
import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.HttpResponse
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import retrofit2.Response

open class BaseRepository : KoinComponent {
    protected suspend fun <T> httpLaunch(apiCall: suspend () -> HttpResponse<T>): ApiResult<T> {
        try {
            // 执行具体的 API 调用
            val response = apiCall()

            // Only codes 0 and 200 succeed, passing data through as is; for example code 401
            // yields Failure carrying msg as the exception message.
            return when (response.code) {
                0, 200 -> ApiResult.Success(response.data)  // code 为 0 或 200 视为成功
                else -> ApiResult.Failure(Exception(response.msg))  // 业务失败，返回消息
            }
        } catch (e: Exception) {
            Log.e("API", "Exception: ${e.message}")
            return ApiResult.Failure(e)  // 网络异常或JSON解析错误
        }
    }

    protected suspend fun httpLaunchFile(
        apiCall: suspend () -> Response<ResponseBody>,
        saveFile: File,
        onProgress: (Int) -> Unit
    ): ApiResult<File> {
        try {
            // An existing file counts as finished, with no network call; the catch below deletes
            // the file on any exception, so a failed write is not reused.
            if (saveFile.exists()) {
                onProgress(100)
                return ApiResult.Success(saveFile)
            }

            val response = apiCall()
            if (!response.isSuccessful) {
                return ApiResult.Failure(Exception("下载失败: HTTP ${response.code()}"))
            }

            val body = response.body() ?: return ApiResult.Failure(Exception("空响应体"))
            val contentLength = body.contentLength()
            var totalRead = 0L

            withContext(Dispatchers.IO) {
                saveFile.parentFile?.mkdirs()
                val inputStream = body.byteStream()
                try {
                    val outputStream = FileOutputStream(saveFile)
                    try {
                        val buffer = ByteArray(8192)
                        var bytesRead: Int

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalRead += bytesRead

                            // Truncated percent of contentLength: with 20000 bytes, 8192 read
                            // gives 819200 / 20000 = 40; an unknown length of -1 keeps progress at
                            // 0.
                            val progress = if (contentLength > 0) (totalRead * 100 / contentLength).toInt() else 0

                            // Switches to the main dispatcher for every read of up to 8192 bytes,
                            // so onProgress may update views.
                            withContext(Dispatchers.Main) {
                                onProgress(progress)
                            }
                        }

                        outputStream.flush()
                    } finally {
                        outputStream.close()
                    }
                } finally {
                    inputStream.close()
                }
            }

            return ApiResult.Success(saveFile)

        } catch (e: Exception) {
            saveFile.delete()
            return ApiResult.Failure(e)
        }
    }

    /**
     * True only if the first four bytes read as %PDF and the file is larger than 1024 bytes; any
     * read error gives false.
     */
    private fun isPdfFileValid(file: File): Boolean {
        return try {
            file.inputStream().use { input ->
                val buffer = ByteArray(4)
                input.read(buffer)
                val header = String(buffer)
                header.startsWith("%PDF") && file.length() > 1024
            }
        } catch (e: Exception) {
            false
        }
    }

    fun requestBody(obj: Any): RequestBody {
        return Gson().toJson(obj).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * The map is built when this is called; unlike the overload above, the media type carries no
     * charset.
     */
    fun requestBody(obj: () -> Map<String, Any>): RequestBody {
        return Gson().toJson(obj()).toRequestBody("application/json".toMediaType())
    }
}
