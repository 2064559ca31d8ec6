package com.mirilor.android.cn

/**
 * The styleable arrays the custom layouts read by index (declared in res/values/attrs.xml).
 */
object StyleableAttrs {
    @JvmField val expandableLayout: IntArray = R.styleable.expandableLayout
    @JvmField val HorizontalTabLayout: IntArray = R.styleable.HorizontalTabLayout
    @JvmField val roundLayout: IntArray = R.styleable.roundLayout
    @JvmField val shadowLayout: IntArray = R.styleable.shadowLayout
}
