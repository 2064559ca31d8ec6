/*
 * Collects UI state while the fragment's view is STARTED.
 */
package com.mirilor.android.cn.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun <T: BaseMviFragment<I, S, B>, I: ViewIntent, S: ViewStateBase, B: ViewDataBinding> T.observeOnStarted() {
    // Uses the view lifecycle rather than the fragment's own, so collection also ends when the
    // view is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectStates() }
}
