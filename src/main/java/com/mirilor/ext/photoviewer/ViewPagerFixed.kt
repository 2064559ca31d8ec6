/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException thrown by the base class is
 * printed and swallowed instead of crashing.
 */
package com.mirilor.ext.photoviewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerFixed(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // False reports the event as not intercepted and leaves it to the children.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // On a down event, false means the rest of that gesture is not delivered here.
            false
        }
    }
}
