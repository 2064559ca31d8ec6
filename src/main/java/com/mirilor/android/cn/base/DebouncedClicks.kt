package com.mirilor.android.cn.base

import android.view.View

/**
 * Debounced clicks inside an activity: every view shares the activity's 500 ms window.
 */
fun BaseBindingActivity<*>.setDebouncedClick(view: View, block: (View) -> Unit) =
    BaseBindingActivity.setDebouncedClick(this, view, block)

fun singleClick(activity: BaseBindingActivity<*>, view: View, block: (View) -> Unit) =
    BaseBindingActivity.setDebouncedClick(activity, view, block)
