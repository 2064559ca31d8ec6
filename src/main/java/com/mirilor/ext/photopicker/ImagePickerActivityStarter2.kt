package com.mirilor.ext.photopicker

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

internal class ImagePickerActivityStarter2(
    private val picker: EasyImagePicker,
    private val fragment: Fragment
) : (ActivityResult) -> Unit {
    public override fun invoke(result: ActivityResult) {
        // maxCount above 1 goes to multi-select handling; 1 or less passes the single
        // result.data.data, which may be null.
        if (picker.maxCount > 1) {
            // Multi-photo mode
            EasyImagePicker.handleMultipleResult(picker, result, fragment.F())
        } else {
            // Single result
            picker.starterFactory(EasyImagePicker.singleUriFromIntent(picker, result.data?.data, fragment.F()))
        }
    }
}
