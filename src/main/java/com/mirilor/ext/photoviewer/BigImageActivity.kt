/*
 * Reads the url list from the intent, sizes the indicator to it and fills the pager with one
 * ImageFragment per url, passed as "path". Page changes move the indicator, and dismiss runs the
 * shared builder's callback before finishing.
 */
package com.mirilor.ext.photoviewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mirilor.android.cn.R

/**
 * Full-screen viewer paging through the images handed over by PhotoViewerBuilder.show.
 */
class BigImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image)
        // A missing extra gives an empty list, so zero pages and zero dots.
        val urls = intent.getStringArrayListExtra(EXTRA_URLS).orEmpty()
        val indicator = findViewById<CustomIndicator>(R.id.indicator)!!
        indicator.setIndicatorSize(urls.size)
        findViewById<ViewPagerFixed>(R.id.viewPager)!!.apply {
            // Only the shown page's fragment is resumed, and fragments for far pages are destroyed
            // with their state kept.
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = urls.size
                override fun getItem(position: Int): Fragment =
                    ImageFragment().apply { arguments = bundleOf("path" to urls[position]) }
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = indicator.setCurrent(position)
            })
        }
    }

    /** Closes the viewer (a tap or a drag down on the image). */
    fun dismiss() {
        // Uses the shared builder, so the callback is whichever one was set last.
        photoViewer().callback?.invoke()
        finish()
        // Called after finish, so there is no enter animation and the viewer fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    companion object {
        /**
         * The same key PhotoViewerBuilder.show puts the urls under.
         */
        const val EXTRA_URLS = "urls"
    }
}
