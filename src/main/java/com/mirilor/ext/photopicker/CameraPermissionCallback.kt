/*
 * Handles the camera permission answer: if granted the picker launches the camera, otherwise null
 * goes to starterFactory.
 */
package com.mirilor.ext.photopicker

internal class CameraPermissionCallback(
    private val picker: ImagePicker
) : (Boolean) -> Unit {
    public override fun invoke(granted: Boolean) {
        if (granted) {
            picker.launchCamera()
        } else {
            // Return nothing if no permission granted
            picker.starterFactory(null)
        }
    }
}
