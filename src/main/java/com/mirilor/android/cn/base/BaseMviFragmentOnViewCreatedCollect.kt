/*
 * Passes each uiState emission from getViewModel() to a ViewStateCollector for this fragment.
 */
package com.mirilor.android.cn.base

import androidx.databinding.ViewDataBinding

internal suspend fun <T: BaseMviFragment<I, S, B>, I: ViewIntent, S: ViewStateBase, B: ViewDataBinding> T.collectStates() {
    getViewModel().uiState.collect(ViewStateCollector(this, 1))
}
