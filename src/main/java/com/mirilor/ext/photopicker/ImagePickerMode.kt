/*
 * Lists the picker sources: gallery only, camera only, or both.
 */
package com.mirilor.ext.photopicker

enum class `EasyImagePicker$MODE` { GALLERY_ONLY, CAMERA_ONLY, BOTH }
