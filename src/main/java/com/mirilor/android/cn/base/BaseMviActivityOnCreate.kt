/*
 * Collects UI state while the activity is STARTED; collection is cancelled on stop and restarted
 * on the next start.
 */
package com.mirilor.android.cn.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun <T: BaseMviActivity<*>> T.observeOnStarted() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectStates() }
}
