/*
 * Lets other code in this module run the fragment's initExtra step.
 */
package com.mirilor.android.cn.base

import androidx.databinding.ViewDataBinding

// 在 onViewCreated 启动的协程中调用
internal fun <T: BaseDbFragment<*>> T.runInitExtra() {
    initExtra()
}
