/*
 * Stateless singleton callback whose invoke does nothing.
 */
package com.mirilor.android.cn.domain.ui.activity

internal object BookStudyActivityPlayIncentiveSound1 : () -> Unit {
    override fun invoke() {
        /* empty */
    }
}
