/*
 * Shows one image in a fragment. The layout is inflated, the image path is read from the "path"
 * argument, and Glide loads it as a bitmap into an ImageTarget. That target builds a
 * ZoomImageView, adds it to the layoutImage container and stores it back in zoomView. onResume
 * uses that stored view to reset zoom, pan and mode flags, so the reset only has an effect once
 * loading has finished.
 */
package com.mirilor.ext.photoviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.mirilor.android.cn.R
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class ImageFragment : Fragment() {
    /**
     * Stays null until ImageTarget's onResourceReady assigns it; onResume skips its reset while it
     * is null.
     */
    var zoomView: ZoomImageView? = null

    //region 重写Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = view.findViewById<LinearLayout>(R.id.layoutImage)!!
        // The path is wrapped in a reference holder so that ImageTarget and the listener it builds
        // are handed the same holder object.
        val pathRef = Ref.ObjectRef<String?>()
        pathRef.element = arguments?.getString("path")
        //初始化界面容器
        //加载
        requireActivity().let {
            Glide.with(this).let {
                // A missing argument leaves the element null, and toString turns that into the
                // text "null" before it reaches load.
                it.asBitmap().load(
                            pathRef.element.toString()
                    ).let { builder ->
                        builder.into(
                            ImageTarget(
                                this,
                                container,
                                pathRef
                            )
                        )
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
            // The reset is skipped while the activity is finishing or already destroyed.
            if (!requireActivity().isFinishing &&
                !requireActivity().isDestroyed
            ) {
                zoomView?.let {
                    it.isPagingEnabled = false
                    it.animateEnter = false
                    it.isDismissMode = false
                    // The zoom limit returns to twice the fit scale and the image is recentred at
                    // fit scale; the translate setters already redraw, and the final invalidate
                    // covers the scale change.
                    it.maxScale = it.doubleFitScale

                    val t = it.fitScale
                    it.translateX = 0f
                    it.translateY = 0f
                    it.scale = t
                    it.invalidate()
                }
            }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
