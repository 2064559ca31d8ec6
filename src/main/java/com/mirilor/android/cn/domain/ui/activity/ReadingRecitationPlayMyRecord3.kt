/*
 * A do-nothing callback for places that need a no-argument action.
 */
package com.mirilor.android.cn.domain.ui.activity

object ReadingRecitationPlayMyRecord3 : () -> Unit {
    override fun invoke() {
    }
}
