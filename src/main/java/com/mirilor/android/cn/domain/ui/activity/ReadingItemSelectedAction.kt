/*
 * Handles a reading item selection by storing the item and its index on the activity, toggling the
 * my-recording panel, then playing the original audio.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.domain.model.WrittenLibData

/**
 * 绑定数据;刷新我的录音播放布局并播放原声
 */
class ReadingItemSelectedAction(private val activity: ReadingRecitationActivity) : (Int, WrittenLibData) -> Unit {
    override fun invoke(index: Int, lib: WrittenLibData) {
        activity.currentLib = lib
        activity.currentIndex = index
        val binding = activity.binding
        // The panel shows only if a local recording exists under the key id_type; for example, id
        // 7 and type 2 give "7_2".
        binding.layoutPlayMine.visibility = if (activity.readingLocalPaths.containsKey("${lib.id}_${activity.type}")) View.VISIBLE else View.GONE
        activity.playOriginal()
    }
}
