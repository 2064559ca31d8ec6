/*
 * Caps the height of a RecyclerView at maxHeight pixels by rewriting the height measure spec
 * before RecyclerView measures itself.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    /**
     * 150 dp by default, stored in pixels (300 px at density 2.0).
     */
    var maxHeight: Int = (150 * context.resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            // Remeasures so the new cap applies at once.
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = MeasureSpec.getMode(heightSpec)
        val size = MeasureSpec.getSize(heightSpec)

        // 强制覆盖 heightSpec，最大不能超过 maxHeight
        val finalHeightSpec = when (mode) {
            // With maxHeight 300, EXACTLY 500 becomes AT_MOST 300, so the list may end up shorter
            // than the parent asked for, while EXACTLY 200 is passed on unchanged.
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {
                if (size > maxHeight)
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else
                    heightSpec
            }
            MeasureSpec.UNSPECIFIED -> {
                // An unbounded parent, such as a scrolling container, still gets the cap.
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
            else -> heightSpec
        }

        super.onMeasure(widthSpec, finalHeightSpec)
    }
}
