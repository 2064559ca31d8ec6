/*
 * Opens a delete-verification popup for a student record on the student manager screen, using the
 * phone number held by the activity's view model. The popup's first callback dispatches a
 * VerifyCode intent, which requests a code. Its second callback receives the entered code and
 * shows a confirmation dialog. Confirming that dialog dispatches StudentDelete with the student's
 * id and the code.
 */
package com.mirilor.android.cn.domain.ui.activity

import app.databinding.KidsManagerBinding
import app.intent.StudentDelete
import app.intent.VerifyCode
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.ui.dialog.student.StudentDeleteVerifyPop
import com.mirilor.android.cn.domain.vm.StudentManagerViewModel

internal class DeleteVerifyOpener(private val activity: StudentManagerActivity) :
    (StudentInfoData) -> Unit {
    override fun invoke(data: StudentInfoData) {
        val studentManagerViewModel =
            activity.viewModel as StudentManagerViewModel
        val phone = studentManagerViewModel.phone
        val studentDeleteVerifyPop = StudentDeleteVerifyPop(activity, phone,
            object : (StudentDeleteVerifyPop) -> Unit {
                override fun invoke(pop: StudentDeleteVerifyPop) {
                    activity.dispatchIntent(VerifyCode.instance)
                }
            }, object : (String) -> Unit {
                override fun invoke(code: String) {
                    ConfirmDialog(
                        activity,
                        "确认删除" + data.realName + "宝贝吗？",
                        "学习记录也会被删除，并且无法恢复哦！", "确认删除", "取消",
                        onConfirm = {
                            activity.dispatchIntent(
                                StudentDelete(
                                    data.id,
                                    code
                                )
                            )
                        }
                    ).show()
                }
            })
        // This must be stored before showing, so that render in StudentManagerActivity can start
        // this popup's countdown or hide it when results arrive.
        activity.verifyDialog = studentDeleteVerifyPop
        studentDeleteVerifyPop.show((activity.getBinding() as KidsManagerBinding).root)
    }
}
