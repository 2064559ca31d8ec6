/*
 * Draws a line for each MatchConnection from an anchor on the right edge of a left-column item to
 * one on the left edge of a right-column item. Anchors are stored by id in this overlay's
 * coordinates, derived from window positions, and each stored anchor triggers a redraw.
 * postConnections hands anchor work to a posted LinePositionUpdater; setConnections replaces the
 * pairs to draw.
 */
package com.mirilor.android.cn.widget.question

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R

/**
 * 在左右选项之间绘制连线的覆盖视图
 */
class MatchLineOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * When true, colors show whether a pair's ids match instead of its highlight state.
     */
    var showResult = false
    /**
     * Right-edge points, looked up in onDraw by a connection's leftId.
     */
    @JvmField val rightAnchors = mutableMapOf<String, PointF>()// 左边的锚点
    /**
     * Left-edge points, looked up in onDraw by a connection's rightId.
     */
    @JvmField val leftAnchors = mutableMapOf<String, PointF>()// 右边的锚点
    val connections = mutableListOf<MatchConnection>()// 左右匹配关系
    val linePaint = Paint().apply {
        // 2dp, so density 3 gives a 6px stroke.
        strokeWidth = 2 * context.resources.displayMetrics.density
        isAntiAlias = true
    }

    companion object {
        const val defaultValue = 0
    }

    fun putRightAnchor(view: View, id: String) {
        // A null anchor stores nothing, so an earlier point under the same id stays.
        getAnchorPoint(view, isRightSide = true)?.let {
            rightAnchors[id] = it
            invalidate()
        }
    }

    fun putLeftAnchor(view: View, id: String) {
        getAnchorPoint(view, isRightSide = false)?.let {
            leftAnchors[id] = it
            invalidate()
        }
    }

    /** 根据View所在矩形计算锚点 */
    fun getAnchorPoint(view: View, isRightSide: Boolean): PointF? {
        // Both positions are in window coordinates, so their difference is the offset inside this
        // overlay: view at (300, 500), overlay at (0, 200), size 100x80 gives a right-side anchor
        // of (400, 340).
        val location = IntArray(2)
        val overlayLocation = IntArray(2)
        view.getLocationInWindow(location)              // 获取的是视图左上角在窗口中的坐标
        getLocationInWindow(overlayLocation)               // 同上

        val x: Float
        val y: Float

        if (isRightSide) {
            x = (location[0] - overlayLocation[0]).toFloat() + view.width           // 矩形所在的右边
        } else {
            x = 1F * (location[0] - overlayLocation[0])         // 矩形所在的左边
        }
        y = (location[1] - overlayLocation[1]) + view.height / 2f             // 矩形的垂直中心

        // Points with a negative coordinate lie above or left of the overlay and give null.
        if (x < defaultValue || y < defaultValue) {
            return null
        }

        return PointF(x, y)
    }

    /** 连线 */
    fun postConnections(
        leftList: RecyclerView?,
        leftItems: ArrayList<MatchItem>,
        rightList: RecyclerView?,
        rightItems: ArrayList<MatchItem>,
    ) {
        // Runs when the posted LinePositionUpdater is taken from the message queue, not during
        // this call.
        post(LinePositionUpdater(this, leftItems, rightItems, leftList, rightList))
    }

    fun setConnections(list: List<MatchConnection>) {
        // Replaces rather than merges; an empty list clears every line.
        this.connections.clear()
        this.connections.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (connection in connections) {
            val start = rightAnchors[connection.leftId]
            val end = leftAnchors[connection.rightId]
            linePaint.color = if (showResult) {
                if (connection.leftId == connection.rightId) {// 左右ID相同
                    ContextCompat.getColor(context, R.color.mainColor)
                } else {
                    ContextCompat.getColor(context, R.color.errorColor)
                }
            } else {
                if (connection.isHighlighted) {
                    Color.parseColor("#3E98FF")
                } else {
                    ContextCompat.getColor(context, R.color.text_color_bold)
                }
            }
            // A connection missing either anchor draws nothing.
            if (start != null && end != null) {
                canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
            }
        }
    }
}
