package com.mirilor.android.cn.widget.readView.delegate

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.Scroller
import com.mirilor.android.cn.widget.readView.ReadView
import com.mirilor.android.cn.widget.readView.entities.PageDirection
import kotlin.math.abs

/**
 * The page-turn gesture of a ReadView: a horizontal drag pulls the page aside, and on release
 * the scroller finishes the turn (past a quarter of the width) or springs the page back.
 */
class PageDelegate(val view: ReadView) {
    val scroller: Scroller by lazy(LinearScrollerFactory(this))

    var direction = PageDirection.NONE
        private set
    var isRunning = false
        private set

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var turning = false

    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && !isRunning && abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    direction = if (dx < 0) PageDirection.NEXT else PageDirection.PREV
                    dragging = view.prepareTurn(direction)
                }
            }
        }
        return dragging
    }

    fun onTouch(event: MotionEvent): Boolean {
        if (!dragging) return event.actionMasked == MotionEvent.ACTION_DOWN
        val dx = event.x - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> view.setTurnOffset(direction, dx)
            // The next finger takes over where the lifted one was, so the page does not jump.
            MotionEvent.ACTION_POINTER_UP -> if (event.actionIndex == 0) downX += event.getX(1) - event.getX(0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val sign = if (direction == PageDirection.NEXT) -1 else 1
                turning = event.actionMasked == MotionEvent.ACTION_UP && dx * sign > view.width / 4f
                val from = view.turnOffset.toInt()
                val to = if (turning) sign * view.width else 0
                isRunning = true
                scroller.startScroll(from, 0, to - from, 0, 300)
                view.postInvalidateOnAnimation()
            }
        }
        return true
    }

    /** Called from the view's computeScroll: advances the running animation. */
    fun computeScroll() {
        if (!isRunning) return
        if (scroller.computeScrollOffset()) {
            view.setTurnOffset(direction, scroller.currX.toFloat())
            view.postInvalidateOnAnimation()
        } else {
            isRunning = false
            view.finishTurn(direction, turning)
        }
    }
}
