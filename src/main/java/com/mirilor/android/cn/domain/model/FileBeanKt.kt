/*
 * Turns FileBean values into OkHttp multipart parts, with the file as the body and fileName as
 * both the form field name and the filename.
 */
@file:JvmName("FileBeanKt")

package com.mirilor.android.cn.domain.model

import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 将文件封装为 MultipartBody.Part
 */
fun fileBody(obj: () -> FileBean): MultipartBody.Part {
    val fileBean = obj()
    // If fileType can't be parsed, the media type is null and the part is sent without a content
    // type.
    val requestFileBody = fileBean.file.asRequestBody(fileBean.fileType.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(fileBean.fileName, fileBean.fileName, requestFileBody)
}

/**
 * 将文件列表封装为 MultipartBody.Part 的列表
 */
fun fileBodys(obj: () -> List<FileBean>): List<MultipartBody.Part> {
    // A starting capacity of three only presizes the list; the list still holds any number of
    // files.
    val parts = ArrayList<MultipartBody.Part>(3)
    for (fileBean in obj()) {
        val requestFileBody = fileBean.file.asRequestBody(fileBean.fileType.toMediaTypeOrNull())
        parts.add(MultipartBody.Part.createFormData(fileBean.fileName, fileBean.fileName, requestFileBody))
    }
    return parts
}
