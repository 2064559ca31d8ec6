/*
 * Runs when its bottom-sheet dialog is shown: finds the Material sheet container by
 * design_bottom_sheet and makes its background transparent, so only the inflated layout's own
 * background shows.
 */
package com.mirilor.android.cn.base

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.mirilor.android.cn.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // 获取底层容器 FrameLayout（id = design_bottom_sheet）
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        sheet.setBackgroundResource(android.R.color.transparent)
    }
}
