/*
 * Turns student intents into repository calls and UI states, keeping grade, kid and member fields
 * in mmkv-backed properties so they persist between sessions. Grades are read from local storage
 * first and fetched from the network only when none are stored; the fetched list is then saved
 * locally. Whichever source supplies the grades, they are copied into an in-memory list. Student
 * changes write the stored kid fields and save through StudentProvider before StudentDefault is
 * emitted. studentFlow passes the provider's flow straight through.
 */
package com.mirilor.android.cn.domain.vm

import android.util.Log
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.repository.MainRepository
import app.intent.CreateStudent
import app.intent.GradeData
import app.intent.GradleInfo
import app.intent.KidsList
import app.intent.ManagerKids
import app.intent.MemberInfo
import app.intent.HomeMemberInfoState
import app.intent.ModifyStudent
import app.intent.StudentDefault
import app.intent.StudentIntent
import kotlin.text.AppHelpers.mmkvInt
import kotlin.text.AppHelpers.mmkvLong
import kotlin.text.AppHelpers.mmkvString
import org.koin.core.component.inject

class HomeViewModel : BaseViewModel() {
    private val repository: MainRepository by inject()

    /**
     * Only this class can write gradeId; 0L means no grade is stored yet, which CreateStudent
     * treats as grade 1.
     */
    var gradeId by mmkvLong(mmkv(), "grade_id", 0L)
        private set
    private var gradeName by mmkvString(mmkv(), "grade_name")
    var subjectId by mmkvString(mmkv(), "subject_id")
    var bookId by mmkvLong(mmkv(), "book_name", 0L)

    var kidId by mmkvLong(mmkv(), "user_kid_id", 0L)
    var kidName by mmkvString(mmkv(), "user_kid_nickname")
    private var kidAvatar by mmkvInt(mmkv(), "user_kid_avatar", 1)
    var phone by mmkvString(mmkv(), "user_phone")
    /**
     * Held only in memory and replaced as a whole each time grades arrive.
     */
    private val grades = arrayListOf<GradeInfoData>()

    private var memberId by mmkvLong(mmkv(), "user_member_id", 0L)     //会员id
    private var memberCode by mmkvString(mmkv(), "user_member_code")     //会员码
    private var wechatId by mmkvString(mmkv(), "user_wx_open_id")     //微信id
    private var isVip by mmkvInt(mmkv(), "user_is_vip", 0)     //是否会员

    val studentFlow = StudentProvider.studentFlow

    override fun handleUiIntent(intent: ViewIntent) {
        // Any intent that is not a StudentIntent makes this cast throw ClassCastException.
        when(val studentIntent = intent as StudentIntent){
            is GradeData -> {
                launchCoroutines {
                    repository.getLocalGradeInfo().let {
                        // An empty local list is the only case that triggers a network request.
                        if (it.isNotEmpty()) {
                            grades.clear()
                            grades.addAll(it)
                            sendUiState(GradleInfo(it))
                        } else {
                            launchHttpWithDefaults(onRequest = { repository.getGradeList() }, onSuccess = { grades ->
                                grades?.let {
                                    // The save runs in its own coroutine, so GradleInfo may be
                                    // sent before the save finishes.
                                    launchCoroutines { repository.saveGradeInfo(it) }
                                    this.grades.clear()
                                    this.grades.addAll(it)
                                    sendUiState(GradleInfo(it))
                                }
                            })
                        }
                    }
                }
            }

            is ManagerKids -> {
                // Passing true makes loadStudents emit KidsList after saving.
                loadStudents(true)
            }

            is ModifyStudent -> {
                launchHttpWithDefaults(true, {
                    // The request sends only the id with isDefault set to 1. The stored kid and
                    // grade ids are then taken from the intent's student, not from the response.
                    repository.modifyStudent(hashMapOf("id" to studentIntent.student.id, "isDefault" to 1L))
                }, { student ->
                    student?.let {
                        kidId = studentIntent.student.id
                        gradeId = studentIntent.student.gradeId
                        // The provider cache is cleared before the chosen student is saved.
                        StudentProvider.clearCache()
                        withCallbackFlow({ StudentProvider.saveStudent(it) }){ sendUiState(StudentDefault.INSTANCE) }
                    }
                })
            }

            //创建学生
            is CreateStudent -> {
                launchHttpWithDefaults(onRequest = {
                    val gradeId = if (this@HomeViewModel.gradeId == 0L) 1L else this@HomeViewModel.gradeId
                    val gradeName = if (this@HomeViewModel.gradeName == "") "一年级" else this@HomeViewModel.gradeName
                    repository.createStudent(hashMapOf("gradeId" to gradeId, "gradeName" to gradeName, "isDefault" to 1, "realName" to studentIntent.name))
                }, onSuccess = {
                    it?.let {
                        // A null realName is stored as an empty string.
                        kidName = it.realName ?: ""
                        kidId = it.id
                        kidAvatar = it.avatarType
                        withCallbackFlow({ StudentProvider.saveStudent(it);StudentProvider.clearCache() }){ sendUiState(StudentDefault.INSTANCE) }
                    }
                })


            }

            //用户详细信息
            is MemberInfo -> {
                // The empty error handler means a failed member request changes nothing and emits
                // no state.
                launchHttpWithDefaults(true, { repository.getMemberInfo() }, {
                    it?.let {
                        memberId = it.id;memberCode = it.code;wechatId = it.openId ?: ""
                        // Any non-null memberBenefit marks the user as VIP (1), whatever it
                        // contains.
                        isVip = if (it.memberBenefit == null) 0 else 1
                        sendUiState(HomeMemberInfoState(it))
                    }
                }, {  })
            }
        }
    }

    //加载孩子列表
    fun loadStudents(manager: Boolean) {
        // The fetched list is always saved locally, but KidsList is sent only for the manager
        // view; errors are only logged.
        launchHttpWithDefaults(true, { repository.getStudentList() }, {
            it?.let { student ->
                //保存本地
                withCallbackFlow({
                    StudentProvider.saveStudents(student)
                }){ if (manager) sendUiState(KidsList(student)) }
            }
        }, { Log.e("HomeViewModel", it) })
    }
}
