package com.mirilor.ext.photopicker

import androidx.activity.result.ActivityResult

/**
 * Passes a camera activity result through ImagePicker.handleCameraResult and reports any Uri it
 * returns.
 */
internal class CameraResultCallback(
    private val picker: ImagePicker
) : (ActivityResult) -> Unit {
    public override fun invoke(result: ActivityResult) {
        val uri = ImagePicker.handleCameraResult(picker, result)

        // Return uri
        uri?.let {
            // Nothing is reported if the Uri or onUrisSelected is null.
            picker.onUrisSelected?.invoke(listOf(uri))
        }
    }
}
