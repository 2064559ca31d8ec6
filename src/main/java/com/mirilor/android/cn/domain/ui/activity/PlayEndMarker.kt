/*
 * Posts true to the sticky live data keyed "play_end" each time it is invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.utils.StickyEventBus

internal object PlayEndMarker : () -> Unit {
    override fun invoke() {
        StickyEventBus.getStickyLiveData<Boolean>("play_end").postValue(true)
    }
}
