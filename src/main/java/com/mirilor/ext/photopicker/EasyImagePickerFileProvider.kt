package com.mirilor.ext.photopicker

import androidx.core.content.FileProvider

/**
 * FileProvider implementation
 */
class EasyImagePickerFileProvider : FileProvider()
