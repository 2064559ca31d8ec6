/*
 * Routes a gallery activity result by the picker's maxCount and uses the activity as the context
 * for copying.
 */
package com.mirilor.ext.photopicker

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

internal class GalleryResultCallback(
    private val picker: ImagePicker,
    private val activity: AppCompatActivity
) : (ActivityResult) -> Unit {
    public override fun invoke(result: ActivityResult) {
        // A maxCount of 1 or less, including 0, takes the single path, where a missing result Uri
        // still goes to copyToImageFile.
        if (picker.maxCount > 1) {
            // Multi-photo mode
            ImagePicker.handleGalleryResult(picker, result, activity)
        } else {
            // Single result
            picker.starterFactory(ImagePicker.copyToImageFile(picker, result.data?.data, activity))
        }
    }
}
