package com.mirilor.ext.photoviewer

import android.view.View
import kotlin.jvm.internal.Ref

internal class ImageFragmentLongClickListener(
    private val fragment: ImageFragment,
    private val path: Ref.ObjectRef<String>
) : (View) -> Unit {
    /**
     * Does nothing when a is null; otherwise a null path.element throws.
     */
    public override fun invoke(it: View) {
        // Current instance
        com.google.android.material.color.h_2.j().a?.onLongClick(fragment.D(), it, path.element!!)
    }
}
