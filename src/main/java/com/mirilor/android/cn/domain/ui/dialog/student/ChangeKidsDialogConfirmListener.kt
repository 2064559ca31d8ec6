/*
 * Forwards the student picked in a KidChangeDialog to that dialog's onConfirm callback, then
 * dismisses the dialog.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.StudentInfoData

class ChangeKidsDialogConfirmListener(private val dialog: KidChangeDialog) : (StudentInfoData) -> Unit {
    override fun invoke(data: StudentInfoData) {
        dialog.onConfirm.invoke(data)
        dialog.dismiss()
    }
}
