/*
 * No-argument callback that sets the holder's start-recitation layout to GONE, so it takes no
 * space.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.view.View

internal class HideStartRecitationAction(
    private val holder: RecitationViewHolder
) : Function0<Unit> {
    override fun invoke() {
        holder.binding.layoutStartRecitation.visibility = View.GONE
    }
}
