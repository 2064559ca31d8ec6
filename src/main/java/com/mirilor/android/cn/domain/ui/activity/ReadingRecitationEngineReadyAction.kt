/*
 * Stores the speech engine handed over when it is ready into the view model.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.xs.SingEngine

/**
 * 初始化引擎
 */
class ReadingRecitationEngineReadyAction(private val activity: ReadingRecitationActivity) : (SingEngine?) -> Unit {
    override fun invoke(engine: SingEngine?) {
        // A null engine throws a NullPointerException here instead of being stored.
        activity.viewModel.engine = engine!!
    }
}
