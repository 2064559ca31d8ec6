package com.mirilor.ext.photopicker

import android.content.Context
import android.content.Intent

/**
 * Lets the picker request permission and launch camera or gallery through its host.
 */
interface ActivityStarterInterface {
    // Request camera permissions
    fun requestCameraPermission()
    // Start camera intent
    fun startCamera(intent: Intent)
    // Start gallery intent
    fun startGallery(intent: Intent)
    // Get activity context
    fun getContext() : Context
}
