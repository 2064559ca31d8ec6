package com.mirilor.android.cn.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * 在生命周期至少处于 CREATED 时执行 [block]
 */
internal suspend fun <T: BaseBindingActivity<*>> T.doOnCreated(block: suspend CoroutineScope.() -> Unit) = repeatOnLifecycle(Lifecycle.State.CREATED, block)
