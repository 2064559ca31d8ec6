/*
 * View click handler that moves the grade adapter's selection to this row, refreshes the old and
 * new rows, then passes the grade to the optional onGradeClick callback.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.view.View
import com.mirilor.android.cn.domain.model.GradeInfoData

class GradeSelectAction(
    private val adapter: UserGradeAdapter,
    private val position: Int,
    private val grade: GradeInfoData
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)

        adapter.onGradeClick?.invoke(grade)
    }
}
