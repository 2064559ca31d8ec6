/*
 * Invoking it continues play task playTaskId from the entry after index in filteredList, through
 * the owner's playNextFrom.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.Control

internal class BookStudyActivityPlayBookMedia21(
    private val index: Int,
    private val playTaskId: Int,
    private val owner: BookStudyActivity,
    private val filteredList: List<Control>,
) : () -> Unit {
    override fun invoke() {
        owner.playNextFrom(playTaskId, index + 1, filteredList)
    }
}
