/*
 * Routes a gallery activity result by the picker's maxCount and takes the copy context from the
 * fragment.
 */
package com.mirilor.ext.photopicker

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

internal class ImagePickerActivityStarter2(
    private val picker: ImagePicker,
    private val fragment: Fragment
) : (ActivityResult) -> Unit {
    public override fun invoke(result: ActivityResult) {
        // A maxCount of 1 or less takes the single path; requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        if (picker.maxCount > 1) {
            // Multi-photo mode
            ImagePicker.handleGalleryResult(picker, result, fragment.requireContext())
        } else {
            // Single result
            picker.starterFactory(ImagePicker.copyToImageFile(picker, result.data?.data, fragment.requireContext()))
        }
    }
}
