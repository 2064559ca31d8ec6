package com.mirilor.android.cn.domain.ui.activity

object ReadingRecitationRequestPermission1_2_1_2_1_1 : () -> Unit {
    /**
     * No-op callback passed to playIncentiveSound after a result is shown.
     */
    override fun invoke() {
    }
}
