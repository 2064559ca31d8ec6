/*
 * Callback that opens the owning activity's setting dialog each time it is invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class BookStudyActivityInitUI2(private val owner: BookStudyActivity) : () -> Unit {
    override fun invoke() {
        owner.showSettingDialog()
    }
}
