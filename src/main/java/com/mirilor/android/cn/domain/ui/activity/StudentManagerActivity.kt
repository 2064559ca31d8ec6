/*
 * Student management screen in an MVI setup: actions become intents sent through dispatchIntent to
 * the injected view model, and render receives the resulting ViewState. Startup requests the list
 * with GetStudentList, and each StudentList result refills the kids list that KidAdapter displays.
 * Edits made in the detail popup change the StudentInfoData in place and send StudentModify with a
 * code for the edited field. verifyDialog lets render reach the delete-verification popup after a
 * code is sent or an operation succeeds.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.KidsManagerBinding
import app.intent.VerifyCodeResult
import app.intent.GetStudentList
import app.intent.StudentList
import app.intent.StudentModify
import app.intent.StudentOperationSuccess
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.ui.adapter.KidAdapter
import com.mirilor.android.cn.domain.ui.dialog.student.StudentDeleteVerifyPop
import com.mirilor.android.cn.domain.ui.dialog.student.StudentDetailPop
import com.mirilor.android.cn.domain.vm.StudentManagerViewModel
import org.koin.core.component.inject

/**
 * 学生管理 界面
 */
class StudentManagerActivity : BaseMviActivity<KidsManagerBinding>() {
    // 共用参数
    override val viewModel: StudentManagerViewModel by inject()
    /**
     * The JvmName rename stops this getter from clashing with the inherited getBinding() on the
     * JVM. The value is cast again on every access.
     */
    @get:JvmName("kidsBinding") private val binding: KidsManagerBinding get() = getBinding() as KidsManagerBinding

    // 孩子列表控件
    @JvmField
    val kids = arrayListOf<StudentInfoData>()
    private lateinit var adapter: KidAdapter
    /**
     * DeleteVerifyOpener sets this just before showing its popup, so it stays null until the first
     * delete attempt.
     */
    var verifyDialog: StudentDeleteVerifyPop? = null

    override fun getLayoutId(): Int = R.layout.activity_manager_student

    override fun initData() {
        dispatchIntent(GetStudentList.INSTANCE)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(StudentManagerClickListener(this, 0))
        binding.layoutAddKids.setOnClickListener(NoOpClickListener(1))
        binding.rlKidsManager.setOnRefreshListener(ActivityResultHandler(this, 8))
        binding.tvDeleteKids.setOnClickListener(StudentManagerClickListener(this, 1))
        binding.layoutAddKids.setOnClickListener(StudentManagerClickListener(this, 2))
    }

    override fun initView() {
        // Tapping an item sends StudentModify code 1. The detail popup's callbacks write the new
        // avatar type, name or grade into the same object and send codes 2, 3 and 4.
        adapter = KidAdapter(
            this, kids, false,
            { data ->
                run { dispatchIntent(StudentModify(1, data as StudentInfoData)) }
            },
            { data ->
                data as StudentInfoData
                StudentDetailPop(
                    this,
                    viewModel.gradeList,
                    data,
                    { data.avatarType = it; dispatchIntent(StudentModify(2, data)) },
                    { data.realName = it; dispatchIntent(StudentModify(3, data)) },
                    { data.gradeId = it.id; data.gradeName = it.gradeName; dispatchIntent(StudentModify(4, data)) },
                ).show(binding.root)
            },
            0
        )

        binding.rvManagerKid.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StudentManagerActivity.adapter
        }
    }

    /**
     * ViewState types other than these three are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is StudentList -> {// 学生列表
                // The refresh spinner stops whether the list loaded or failed.
                binding.rlKidsManager.finishRefresh()
                val students = state.studentList
                if (students != null) {
                    kids.clear()
                    kids.addAll(students)
                    // With one student, size 1 is not greater than 1, so the delete entry is
                    // hidden. With two or more students it shows.
                    binding.tvDeleteKids.visibility = if (kids.size > 1) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                } else {
                    showToast("" + "获取失败")
                }
            }
            is VerifyCodeResult -> {// 验证码
                val msg = state.msg
                // A null msg means the code was sent. The countdown starts only while the popup is
                // still showing, and the timer is kept on the popup.
                if (msg == null) {
                    showToast("" + "验证码发送成功")
                    verifyDialog?.run {
                        if (popupWindow.isShowing) {
                            countDownTimer = DualPurposeCountDownTimer(this).start()
                        }
                    }
                } else {
                    showToast("" + msg)
                }
            }
            is StudentOperationSuccess -> {
                // The popup is hidden only if it is visible, and the result message is shown
                // either way.
                verifyDialog?.run {
                    if (popupWindow.isShowing) {
                        hideWithAnimation()
                    }
                }
                showToast("" + state.msg)
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
