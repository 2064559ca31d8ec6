package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.adapter.MultiTypeClickListener

/**
 * The main bottom tab bar: one icon-and-name tab per entry of tabItems, the selected one drawn
 * with its selected icon and the main colour.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface BottomMenuListener {
        fun bottomNavigationViewItemClickListener(index: Int)
    }

    @JvmField val tabItems: MutableList<TabItem> = ArrayList()
    @JvmField var bottomMenuListener: BottomMenuListener? = null
    private var selectedIndex = 0

    init {
        orientation = HORIZONTAL
    }

    fun setMenuListener(listener: BottomMenuListener) {
        bottomMenuListener = listener
        buildTabs()
    }

    /** Selects tab [index] as a tap on it would, listener included. */
    fun setSelected(index: Int) {
        buildTabs()
        getChildAt(index)?.performClick()
    }

    fun activateItem(index: Int, item: TabItem) {
        selectedIndex = index
        bindTab(index, item, true)
    }

    fun deactivateItem(index: Int, item: TabItem) {
        bindTab(index, item, false)
    }

    private fun buildTabs() {
        if (childCount == tabItems.size) return
        removeAllViews()
        val density = resources.displayMetrics.density
        tabItems.forEachIndexed { index, item ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, (4 * density).toInt(), 0, (4 * density).toInt())
                addView(ImageView(context), LayoutParams((24 * density).toInt(), (24 * density).toInt()))
                addView(TextView(context).apply { textSize = 11f; gravity = Gravity.CENTER })
                setOnClickListener(MultiTypeClickListener(index, 4, this@BottomNavigationView))
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            bindTab(index, item, index == selectedIndex)
        }
    }

    private fun bindTab(index: Int, item: TabItem, active: Boolean) {
        val tab = getChildAt(index) as? LinearLayout ?: return
        val icon = (if (active) item.drawableSelected else item.drawableUnselected)
        icon?.let { (tab.getChildAt(0) as ImageView).setImageResource(it) }
        (tab.getChildAt(1) as TextView).apply {
            text = item.name
            setTextColor(if (active) ContextCompat.getColor(context, R.color.mainColor) else Color.parseColor("#999999"))
        }
    }
}
