/*
 * Closes the BookPayActivity it holds when invoked as a no-argument function.
 */
package com.mirilor.android.cn.domain.ui.activity

class BookPayFinishAction(private val activity: BookPayActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
