/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

internal object EmptyIncentiveAction : () -> Unit {
    override fun invoke() {}
}
