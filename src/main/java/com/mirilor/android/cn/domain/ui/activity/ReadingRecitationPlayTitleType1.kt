/*
 * An empty callback that can be passed where an action is required.
 */
package com.mirilor.android.cn.domain.ui.activity

object ReadingRecitationPlayTitleType1 : () -> Unit {
    override fun invoke() {
    }
}
