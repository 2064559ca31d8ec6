/*
 * Supplies a do-nothing callback for places that require a completion action.
 */
package com.mirilor.android.cn.domain.ui.activity

object EmptyReadingIncentiveAction : () -> Unit {
    override fun invoke() {
    }
}
