/*
 * Shows a horizontal, scrollable row of tab titles by making this RecyclerView use a horizontal
 * LinearLayoutManager and a TabLayoutAdapter that is given this view. Styling values are read once
 * from XML attributes in init and stay fixed afterwards. Outside code sets viewPager and
 * pageChangeCallback, and the callback is unregistered from the pager when the view is detached.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirilor.android.cn.StyleableAttrs

class HorizontalTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    enum class TabMode { SCROLL, FIXED }
    enum class TabGravity { LEFT, CENTER }

    @JvmField var viewPager: ViewPager2? = null
    @JvmField var tabClicked = false
    var scrollEnabled : Boolean = false
    @JvmField var indicatorView: View? = null

    /**
     * Created before the init block runs, so it already exists when init assigns it as the
     * adapter.
     */
    val tabAdapter = TabLayoutAdapter(this)
    @JvmField val tabPadding: Int

    @JvmField val indicatorColor: Int

    @JvmField val textColor: Int
    @JvmField val selectedTextSize: Float
    @JvmField val unselectedTextSize: Float

    @JvmField val tabMode: TabMode

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only unregisters; it runs only when both fields are set, and pageChangeCallback must be
        // the same object that was registered on viewPager.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
    }

    init {
        // Default values are in pixels: 20 dp of padding is 40 px at density 2.0, and the text
        // sizes use scaledDensity so they follow the user's font scale.
        val typeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.HorizontalTabLayout)

        // 按 styleable 索引读取属性
        tabPadding = typeArray.getDimensionPixelSize(
            4,
            (20 * resources.displayMetrics.density).toInt()
        )

        indicatorColor = typeArray.getColor(
            2,
            Color.BLUE
        )

        selectedTextSize = typeArray.getDimension(
            3,
            14 * resources.displayMetrics.scaledDensity
        )

        textColor = typeArray.getColor(
            6,
            Color.BLACK
        )

        unselectedTextSize = typeArray.getDimension(
            7,
            12 * resources.displayMetrics.scaledDensity
        )

        val mode = typeArray.getInt(0, 0)
        // The stored int is used directly as an enum index, so it must be 0 or 1; any other value
        // throws an index exception.
        tabMode = TabMode.entries[mode]

        val gravity = typeArray.getInt(5, 0)
        // Same rule as tabMode: only 0 or 1 are valid.
        val tabGravity = TabGravity.entries[gravity]

        // Every attribute read must happen before this call.
        typeArray.recycle()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = tabAdapter


    }

    fun setTabs(titles: MutableList<String>) {
        // Hands the whole title list to the adapter.
        tabAdapter.setItems(titles)
    }
}
