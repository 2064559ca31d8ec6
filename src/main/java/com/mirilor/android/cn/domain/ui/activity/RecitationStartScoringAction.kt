/*
 * Starts evaluation of the current item's text with its evaluating type, after passing the text
 * through StringUtils.tagsHandle.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log
import com.mirilor.android.cn.utils.StringUtils

/**
 * 背诵
 * 开始录音
 */
class RecitationStartScoringAction(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        // Nothing happens unless the item, its title type and its text are all present.
        val data = activity.currentLib ?: return
        val titleType = data.titleType ?: return
        val text = titleType.text ?: return
        Log.e("ReadingRecitationActivity", "====================================录音")
        activity.startEvaluation(titleType.evaluatingType, StringUtils.tagsHandle(text))
    }
}
