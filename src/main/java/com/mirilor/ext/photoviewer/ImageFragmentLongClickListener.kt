package com.mirilor.ext.photoviewer

import android.view.View
import kotlin.jvm.internal.Ref

internal class ImageFragmentLongClickListener(
    private val fragment: ImageFragment,
    private val path: Ref.ObjectRef<String?>
) : (View) -> Unit {
    /**
     * Does nothing without an imageEngine; otherwise a null path.element throws.
     */
    public override fun invoke(it: View) {
        // Current instance
        photoViewer().imageEngine?.onLongClick(fragment.requireActivity(), it, path.element!!)
    }
}
