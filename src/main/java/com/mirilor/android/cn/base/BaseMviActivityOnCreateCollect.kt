/*
 * Passes each uiState emission from the view model to a ViewStateCollector for this activity.
 */
package com.mirilor.android.cn.base

internal suspend fun <T: BaseMviActivity<*>> T.collectStates() {
    viewModel.uiState.collect(ViewStateCollector(this, 0))
}
