/*
 * Turns the create callback's four arguments (name, type, grade id, grade name) into a
 * StudentCreate intent, passed unchanged to the activity's dispatchIntent.
 */
package com.mirilor.android.cn.domain.ui.activity

import app.intent.StudentCreate

internal class StudentCreateAction(private val activity: StudentManagerActivity) :
    (String, Int, Long, String) -> Unit {
    override fun invoke(kidName: String, type: Int, gradeId: Long, gradeName: String) {
        activity.dispatchIntent(
            StudentCreate(
                kidName,
                type,
                gradeId,
                gradeName
            )
        )
    }
}
