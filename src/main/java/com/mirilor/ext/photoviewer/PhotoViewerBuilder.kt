package com.mirilor.ext.photoviewer

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

/**
 * Opens BigImageActivity on a list of image urls. callback runs when the viewer closes and
 * imageEngine hears long presses on an image.
 */
class PhotoViewerBuilder {
    var imageLoader: ((Context, String, ImageView) -> Unit)? = null
    var callback: (() -> Unit)? = null
    var imageEngine: ImageEngine? = null

    fun show(activity: FragmentActivity, urls: List<String>) {
        activity.startActivity(
            Intent(activity, BigImageActivity::class.java)
                .putStringArrayListExtra(BigImageActivity.EXTRA_URLS, ArrayList(urls))
        )
    }
}

private val sharedBuilder = PhotoViewerBuilder()

/** The app's one photo-viewer builder. */
fun photoViewer(): PhotoViewerBuilder = sharedBuilder
