/*
 * No-argument callback that sets the holder's reading translation view to GONE, removing it from
 * layout.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.view.View

internal class HideReadingTranslationAction(
    private val holder: ReadingTopicViewHolder
) : Function0<Unit> {
    override fun invoke() {
        holder.binding.tvReadingTranslate.visibility = View.GONE
    }
}
