/*
 * For recitation, stores the selected item and its index only, without the view refresh or
 * playback that reading selection performs.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.WrittenLibData

/**
 * 背诵
 * 绑定数据
 */
class RecitationItemSelectedAction(private val activity: ReadingRecitationActivity) : (Int, WrittenLibData) -> Unit {
    override fun invoke(index: Int, lib: WrittenLibData) {
        activity.currentLib = lib
        activity.currentIndex = index
    }
}
