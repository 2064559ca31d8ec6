/*
 * Keeps the drawer's translationY between 0 (fully open) and half its height (half shown), and
 * derives the shadow's alpha and visibility from where it sits in that range. A drag is claimed in
 * onInterceptTouchEvent, followed in onTouchEvent by the finger's change in y, and on release
 * animated to whichever end is nearer. Each move or animation frame goes through updateShadow, so
 * the shadow follows every change of offset.
 */
package com.mirilor.ext.drawer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener
import kotlin.math.abs

/**
 * Hosts a BottomDrawer over the page content. The drawer starts half shown; dragging it up opens
 * it fully (dimming the content behind it with a DrawerShadow), dragging it down or close() brings
 * it back. While open, its scrollable child scrolls before the drawer moves.
 */
class BottomDrawerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField var closeOnOutsideClick = true

    private var drawer: BottomDrawer? = null
    /**
     * The shadow starts invisible and is only shown once the drawer leaves the half-shown
     * position.
     */
    private val shadow = DrawerShadow(context, null).apply {
        setBackgroundColor(Color.parseColor("#66000000"))
        alpha = 0f
        visibility = GONE
        setOnClickListener(ActionClickListener(this@BottomDrawerContainer, 10))
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    /**
     * Lets onLayout park the drawer only once, so later layout passes keep whatever offset the
     * user left it at.
     */
    private var placed = false

    /**
     * Half the drawer's height, so a drawer 800 px tall rests 400 px down; with no drawer it is 0.
     */
    private val closedOffset: Float get() = (drawer?.height ?: 0) / 2f

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Takes the first BottomDrawer child; the shadow is inserted at the drawer's index, so it
        // draws over the earlier children but under the drawer. Without a drawer no shadow is
        // added.
        drawer = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is BottomDrawer } as BottomDrawer?
        drawer?.let { addView(shadow, indexOfChild(it), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The drawer's height is 0 until it has been measured, so the placement waits for a layout
        // pass that has a real height.
        if (!placed && (drawer?.height ?: 0) > 0) {
            placed = true
            moveDrawer(closedOffset)
        }
    }

    /** Brings the drawer back to half shown. */
    fun close() {
        animateTo(closedOffset)
    }

    fun open() {
        animateTo(0f)
    }

    private fun animateTo(offset: Float) {
        val d = drawer ?: return
        // The update listener refreshes the shadow on every frame; this target is not clamped the
        // way moveDrawer's is.
        d.animate().translationY(offset).setDuration(200).setUpdateListener { updateShadow() }.start()
    }

    private fun moveDrawer(offset: Float) {
        val d = drawer ?: return
        // Dragging past either end sticks at it: at 380 of 400, moving 50 down gives 400.
        d.translationY = offset.coerceIn(0f, closedOffset)
        updateShadow()
    }

    private fun updateShadow() {
        val d = drawer ?: return
        // A drawer at 100 of 400 gives openness 0.75; a zero closedOffset gives 0 and hides the
        // shadow.
        val openness = if (closedOffset > 0) 1 - d.translationY / closedOffset else 0f
        shadow.alpha = openness
        shadow.visibility = if (openness > 0f) VISIBLE else GONE
    }

    private fun onDrawer(ev: MotionEvent): Boolean {
        val d = drawer ?: return false
        // translationY does not change top and bottom, so the offset is added to test against
        // where the drawer is drawn.
        return ev.y >= d.top + d.translationY && ev.y <= d.bottom + d.translationY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && onDrawer(ev) && abs(ev.y - downY) > touchSlop) {
                val d = drawer!!
                val up = ev.y < downY
                val isOpen = d.translationY <= 0f
                // An upward drag is taken only while not fully open; a downward one only when the
                // drawer cannot scroll further up, so its content scrolls first.
                dragging = if (up) !isOpen else !d.canScrollVertically(-1)
                // Restarts tracking here, so the slop already moved is not added to the drawer.
                lastY = ev.y
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val d = drawer ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Claiming the down only on the drawer makes the later events of that gesture arrive
            // here.
            MotionEvent.ACTION_DOWN -> return onDrawer(event)
            MotionEvent.ACTION_MOVE -> {
                moveDrawer(d.translationY + event.y - lastY)
                lastY = event.y
            }
            // Follows the remaining finger so the next move measures from it rather than from the
            // lifted one.
            MotionEvent.ACTION_POINTER_UP -> lastY = event.getY(if (event.actionIndex == 0) 1 else 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Snaps to the nearer end: with closedOffset 400, 150 opens and 250 closes.
                if (d.translationY < closedOffset / 2) open() else close()
            }
        }
        return true
    }
}
