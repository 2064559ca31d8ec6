/*
 * Stateless singleton callback whose invoke does nothing.
 */
package com.mirilor.android.cn.domain.ui.activity

internal object BookStudyActivityRender1 : () -> Unit {
    override fun invoke() {
        /* empty */
    }
}
