/*
 * Receives the bitmap Glide decodes for ImageFragment and turns it into an on-screen
 * ZoomImageView. onResourceReady builds the view and registers it on the fragment. It then passes
 * the bitmap through AppHelpers.fitScreenWidth and a JPEG round trip in bitmapToByteArray, decodes
 * the result as the view's bitmap and adds the view to the container. getSize asks Glide for the
 * source image's own size.
 */
package com.mirilor.ext.photoviewer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import com.bumptech.glide.util.Util
import kotlin.jvm.internal.Ref
import kotlin.text.AppHelpers

class ImageTarget(val fragment: ImageFragment, val container: LinearLayout, val pathRef: Ref.ObjectRef<String?>) : BaseTarget<Bitmap>() {

    /**
     * 以JPEG压缩，超过2MB时逐步降低质量
     */
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Each loop pass recompresses at the current quality and then lowers it by 10, so an
        // oversized first result is retried at 100, then 90, 80 and so on.
        var quality = 100

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // Integer division means the loop only runs while the output is at least 3 MiB; a 2.9 MiB
        // result counts as 2 and is kept.
        while (stream.toByteArray().size / 1024 / 1024 > 2) {
            Log.e("-----bos", stream.toByteArray().size.toString() + "")
            stream.reset()

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            quality -= 10
        }

        return stream.toByteArray()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The fragment and the shared path holder go to the listener that is passed in as the
        // view's exitCallback.
        val zoomImageView = ZoomImageView(fragment.requireActivity(), ImageFragmentLongClickListener(fragment, pathRef))
        // Storing the view here lets ImageFragment.onResume reset its transform later.
        fragment.zoomView = zoomImageView
        zoomImageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        zoomImageView.transitionName = "trans_name"
        val scale = AppHelpers.fitScreenWidth(resource)
        val byteArray = bitmapToByteArray(scale)
        // The view shows the decoded result of the JPEG bytes rather than the bitmap Glide
        // delivered; the non-null assertion throws if decoding returns null.
        zoomImageView.bitmap = BitmapFactory.decodeStream((ByteArrayInputStream(byteArray)), null, null)!!

        zoomImageView.animateEnter = false
        container.addView(zoomImageView)
    }

    override fun getSize(cb: SizeReadyCallback) {
        // Glide's isValidDimensions accepts SIZE_ORIGINAL, so the callback is given SIZE_ORIGINAL
        // for both sides and the image loads at full source size.
        if (!Util.isValidDimensions(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()")
        }
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    /**
     * getSize keeps no reference to the callback, so there is nothing to remove.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
    }
}
