/*
 * Invoking it has the owner play filteredList from index + 1 under play task playTaskId.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.Control

/**
 * 辅助方法：播放下一个条目
 */
internal class BookStudyActivityPlayNextFrom3(
    private val index: Int,
    private val playTaskId: Int,
    private val owner: BookStudyActivity,
    private val filteredList: List<Control>,
) : () -> Unit {
    override fun invoke() {
        owner.playNextFrom(playTaskId, index + 1, filteredList)
    }
}
