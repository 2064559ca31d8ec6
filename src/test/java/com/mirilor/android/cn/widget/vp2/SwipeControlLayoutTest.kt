/*
 * Checks that SwipeControlLayout, once blockForward is set, claims a leftward move in
 * onInterceptTouchEvent and reports it to its listener. A rightward move, a mostly vertical move
 * and any move made while blocking is off all pass through.
 */
package com.mirilor.android.cn.widget.vp2

import android.app.Application
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paid-page gate: a blocked layout swallows a forward (leftward) swipe and reports it once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeControlLayoutTest {

    /**
     * Each swipe starts a new gesture with a down at (200, 100) and returns the intercept answer
     * for one move only, so a toX below 200 is leftward.
     */
    private fun swipe(layout: SwipeControlLayout, toX: Float, toY: Float = 100f): Boolean {
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        return layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
    }

    @Test
    fun blockedForwardSwipeIsInterceptedOtherMovesPass() {
        val layout = SwipeControlLayout(RuntimeEnvironment.getApplication())
        var attempts = 0
        layout.onBlockForwardListener = object : SwipeControlLayout.OnBlockForwardListener {
            override fun onBlockForwardAttempt() { attempts++ }
        }
        assertFalse(swipe(layout, 50f))
        layout.blockForward = true
        assertTrue(swipe(layout, 50f))
        assertFalse(swipe(layout, 350f))
        // This move goes 10 px left but 300 px down, so it is mostly vertical and passes.
        assertFalse(swipe(layout, 190f, 400f))
        // Only the blocked leftward swipe counts; the one made before blockForward was set and the
        // moves that passed add nothing.
        assertEquals(1, attempts)
    }
}
