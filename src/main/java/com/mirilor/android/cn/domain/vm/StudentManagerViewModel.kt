/*
 * Turns student-management screen intents into repository calls: loading grades and students,
 * creating, modifying and deleting a student, and requesting an SMS code. Each request goes
 * through launchHttpWithDefaults on MainRepository. On success, the student operations reload the
 * list and emit StudentOperationSuccess, while the code request emits VerifyCodeResult. Grades
 * come from local storage first and fall back to the network, and fetched students are saved into
 * StudentProvider before the StudentList state is sent. Phone, kid and grade values are read and
 * written through mmkv-backed delegates keyed by string.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.VerifyCodeResult
import app.intent.GetStudentList
import app.intent.StudentCreate
import app.intent.StudentDelete
import app.intent.StudentList
import app.intent.StudentModify
import app.intent.StudentOperationSuccess
import app.intent.VerifyCode
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.mmkvLong
import com.mirilor.android.cn.utils.mmkvString
import org.koin.core.component.inject

class StudentManagerViewModel : BaseViewModel() {

    private val mainRepository: MainRepository by inject()

    /**
     * Public and filled asynchronously by clear-then-addAll; no UI state is emitted when it
     * changes, so readers must re-read it themselves.
     */
    val gradeList = arrayListOf<GradeInfoData>()
    private var gradeId by mmkvLong("grade_id", 0L)
    private var gradeName by mmkvString("grade_name")
    private var subjectId by mmkvString("user_kid_id")
    private var bookId by mmkvLong("book_name", 0)
    /**
     * Read from storage and sent as "phone" in both the delete and the SMS-code requests.
     */
    var phone by mmkvString("user_phone")
    /**
     * Written only when a student is made the default (modify type 1).
     */
    private var kidId by mmkvLong("user_kid_id", 0)


    override fun handleUiIntent(intent: ViewIntent) {
        when (intent) {
            is GetStudentList -> {

                //获取年级列表
                launchCoroutines {
                    // The network is queried only when the local grade cache is empty, so the
                    // cached list is kept until it is cleared elsewhere.
                    val localGradeList = mainRepository.getLocalGradeInfo()
                    if (localGradeList.isNotEmpty()) {
                        gradeList.clear()
                        gradeList.addAll(localGradeList)
                    } else {
                        launchHttpWithDefaults(onRequest = { mainRepository.getGradeList() }, onSuccess = {
                            if (it != null) {
                                // Saving runs in its own coroutine, so gradeList is filled without
                                // waiting for the save.
                                launchCoroutines {
                                    mainRepository.saveGradeInfo(it)
                                }
                                gradeList.clear()
                                gradeList.addAll(it)
                            }
                        })
                    }

                }
                // Called right away rather than after the grades load, so the student and grade
                // requests run side by side.
                loadStudentList()

            }

            is StudentCreate -> {
                // New students are always sent with isDefault 0; making one the default goes
                // through StudentModify type 1.
                launchHttpWithDefaults(onRequest = {
                    val param = hashMapOf<String, Any?>()
                    param["gradeId"] = intent.gradeId
                    param["gradeName"] = intent.gradeName
                    param["realName"] = intent.name
                    param["avatarType"] = intent.type
                    param["isDefault"] = 0
                    mainRepository.createStudent(param)
                }, onSuccess = {
                    loadStudentList()
                    sendUiState(StudentOperationSuccess("添加成功"))
                })
            }

            //update student
            is StudentModify -> {
                // The type picks which single field is sent with id. For example, type 3 sends
                // only id and realName, and any type outside 1 to 3 (such as 0) sends the grade id
                // and name.
                val param = when (intent.type) {
                    1 -> {
                        hashMapOf(
                            "id" to intent.kid.id, "isDefault" to 1L
                        )
                    }

                    2 -> {
                        hashMapOf(
                            "id" to intent.kid.id, "avatarType" to intent.kid.avatarType
                        )
                    }

                    3 -> {
                        hashMapOf(
                            "id" to intent.kid.id, "realName" to intent.kid.realName
                        )
                    }

                    else -> {
                        hashMapOf(
                            "id" to intent.kid.id,
                            "gradeId" to intent.kid.gradeId,
                            "gradeName" to intent.kid.gradeName
                        )
                    }
                }
                launchHttpWithDefaults(onRequest = {
                    mainRepository.modifyStudent(param)
                }, onSuccess = { studentInfo ->
                    if (intent.type == 1) {
                        // The new default kid id is stored and the provider cache is cleared
                        // before the returned student is saved.
                        kidId = intent.kid.id
                        StudentProvider.clearCache()
                    }

                    launchCoroutines {
                        if (studentInfo != null) {
                            // The reload and success state are passed as completeCallback, so they
                            // follow the save of the returned student.
                            withCallbackFlow({
                                StudentProvider.saveStudent(studentInfo)
                            }, completeCallback = {
                                loadStudentList()
                                sendUiState(StudentOperationSuccess("操作成功"))
                            })
                        } else {
                            // A null response still counts as success: the list reloads and the
                            // message is shown.
                            loadStudentList()
                            sendUiState(StudentOperationSuccess("操作成功"))
                        }
                    }
                }, showLoading = true)
            }

            //delete student
            is StudentDelete -> {
                // Deletion sends the stored phone together with the SMS code carried by the
                // intent, so VerifyCode is expected to run first.
                launchHttpWithDefaults(onRequest = {
                    val param = hashMapOf<String, Any?>()
                    param["id"] = intent.id
                    param["phone"] = phone
                    param["code"] = intent.code
                    mainRepository.deleteStudent(param)
                }, onSuccess = { loadStudentList();sendUiState(StudentOperationSuccess("操作成功")) }, showLoading = true)
            }

            //verify code
            is VerifyCode -> {
                // VerifyCodeResult with null reports success; on failure it carries the error.
                launchHttpWithDefaults(onRequest = {
                    val param = hashMapOf<String, Any?>()
                    param["phone"] = phone
                    mainRepository.getSmsCode(param)
                }, onSuccess = {
                    sendUiState(VerifyCodeResult(null))
                }, onError = {
                    sendUiState(VerifyCodeResult(it))
                }, showLoading = true)
            }

        }
    }


    fun loadStudentList() {
        // With showLoading false this refresh is silent, which suits its calls after each
        // operation.
        launchHttpWithDefaults(onRequest = { mainRepository.getStudentList() }, onSuccess = { studentList ->
            if (studentList != null) {
                // The students are saved to StudentProvider before StudentList is sent, so
                // observers reading the provider see the new data.
                launchCoroutines {
                    StudentProvider.saveStudents(studentList)
                    sendUiState(StudentList(studentList))
                }
            } else {
                // A null list is still sent, letting the screen handle an empty result.
                sendUiState(StudentList(studentList))
            }
        }, showLoading = false)
    }


}
