/*
 * Wraps child views in a frame that can stop leftward swipes from reaching them. While
 * blockForward is set, a move that is mostly horizontal and leftward from the down point is
 * intercepted, and the listener is told. Every other gesture goes to the default frame handling.
 */
package com.mirilor.android.cn.widget.vp2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SwipeControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 🔒 是否禁止向后（左滑） */
    var blockForward = false

    private var touchDownX = 0f
    private var touchDownY = 0f

    var onBlockForwardListener: OnBlockForwardListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - touchDownX
                val dy = ev.y - touchDownY

                // Both deltas are measured from the down point, so a move of dx = -30, dy = 10
                // counts as horizontal and is blocked.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (blockForward && dx < 0) {
                        // 🚫 禁止向后（左滑 dx < 0 表示手指向左）
                        onBlockForwardListener?.onBlockForwardAttempt()
                        return true // 拦截，不让子 View 接收
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    interface OnBlockForwardListener {
        fun onBlockForwardAttempt()
    }
}
