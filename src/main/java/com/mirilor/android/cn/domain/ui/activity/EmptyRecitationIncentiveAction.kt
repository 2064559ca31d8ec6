/*
 * Supplies a do-nothing callback, passed as the completion of the recitation incentive sound.
 */
package com.mirilor.android.cn.domain.ui.activity

object EmptyRecitationIncentiveAction : () -> Unit {
    override fun invoke() {
    }
}
