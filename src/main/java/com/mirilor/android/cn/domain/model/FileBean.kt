/*
 * Describes a file to upload; the name defaults to the file's own name.
 */
package com.mirilor.android.cn.domain.model

import java.io.File

data class FileBean(
    var file: File,//文件
    var fileName: String = file.name,//名称
    var fileType: String = "image/jpg"//文件格式
)
