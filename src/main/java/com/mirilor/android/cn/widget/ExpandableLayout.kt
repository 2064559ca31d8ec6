/*
 * Builds a header-and-content section from layout resources named in XML attributes. init inflates
 * view_expandable into this LinearLayout, fills its header and content frames with those layouts,
 * and hides the content while expanded is false. A header tap collapses the content if expanded,
 * then calls onHeaderClick in either case. collapse runs a CollapseAnimation on the content and
 * uses the animating flag, cleared after animationDuration, to ignore repeat calls.
 */
package com.mirilor.android.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mirilor.android.cn.R
import com.mirilor.android.cn.StyleableAttrs

/**
 * 带折叠展开功能的自定义控件
 */
class ExpandableLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Read by init for the content's starting visibility and by the header listener. collapse sets
     * it to false.
     */
    @JvmField var expanded = false
    @JvmField var animating = false
    private var currentAnimation: CollapseAnimation? = null

    // 头部布局
    val headerLayout: FrameLayout?

    // 内容布局
    val contentLayout: FrameLayout?

    // 动画的持续时间
    @JvmField var animationDuration = 300

    // 点击事件监听
    @JvmField var onHeaderClick: (() -> Unit)? = null

    init {
        val rootView = View.inflate(context, R.layout.view_expandable, this)
        headerLayout = rootView.findViewById<FrameLayout>(R.id.view_expandable_headerlayout)
        contentLayout = rootView.findViewById<FrameLayout>(R.id.view_expandable_contentLayout)

        // Read attributes from XML
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.expandableLayout)
        // 属性下标：0 内容布局，1 动画时长，2 头部布局
        val headerLayoutId = typedArray.getResourceId(2, -1)
        // A value of -1 marks a missing attribute. If either layout is missing, construction
        // throws below, even in the layout editor, because the check runs before isInEditMode.
        val contentLayoutId = typedArray.getResourceId(0, -1)
        animationDuration = typedArray.getInt(1, 300)

        typedArray.recycle()

        // Add header and content layouts. If the layouts are null, throw an exception.
        if (headerLayoutId == -1 || contentLayoutId == -1) {
            throw IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!")
        } else {
            // In the layout editor neither layout is inflated and the header gets no click
            // listener.
            if (!this.isInEditMode) {
                // 将头部和内容布局添加到对应位置
                val headerLayoutView = LayoutInflater.from(context)
                    .inflate(headerLayoutId, headerLayout, false)
                // Inflated with attachToRoot false, so the params are set here before adding. Each
                // child fills the frame's width and wraps its own height.
                headerLayoutView.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                headerLayout?.addView(headerLayoutView)

                val contentLayoutView = LayoutInflater.from(context)
                    .inflate(contentLayoutId, contentLayout, false)
                contentLayoutView.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                contentLayout?.addView(contentLayoutView)

                // 设置内容布局初始可见性
                contentLayout?.visibility = if (!expanded) View.GONE else View.VISIBLE

                // 设置头部点击事件
                headerLayout?.setOnClickListener {
                    if (expanded) {
                        collapse()
                    }
                    onHeaderClick?.invoke()
                }
            }
        }
    }

    /**
     * Animate contentLayout collapsing.
     */
    fun collapse() {
        if (!animating) {
            // 执行折叠
            if (contentLayout != null) {
                // The starting height comes from the last measure pass. Any earlier animation is
                // cancelled before it is replaced.
                val viewHeight = contentLayout.measuredHeight
                if (currentAnimation != null) {
                    currentAnimation!!.cancel()
                }
                currentAnimation = CollapseAnimation(contentLayout, this, viewHeight)
                currentAnimation!!.setDuration(animationDuration.toLong())
                contentLayout.startAnimation(currentAnimation)
            }
            // State changes even when contentLayout is null. animating is cleared by a callback
            // posted for animationDuration ms later, so calls in that window do nothing.
            expanded = false
            animating = true
            // 重置状态
            postDelayed(
                { animating = false },
                animationDuration.toLong()
            )
        }
    }

    /**
     * The listener goes only to the current collapse animation. When none exists yet it is not
     * kept, and super is not called.
     */
    override fun setLayoutAnimationListener(animationListener: Animation.AnimationListener) {
        if (currentAnimation != null) {
            currentAnimation!!.setAnimationListener(animationListener)
        }
    }

    /**
     * Set OnHeaderClickListener
     */
    fun setOnHeaderClickListener(listener: () -> Unit) {
        this.onHeaderClick = listener
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
