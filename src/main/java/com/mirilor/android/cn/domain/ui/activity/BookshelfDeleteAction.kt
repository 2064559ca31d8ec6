/*
 * Deleting a shelf entry dispatches DeleteBookshelf with the shelf's id to the activity when this
 * action is invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

import app.intent.DeleteBookshelf
import com.mirilor.android.cn.domain.model.BookShelf

/**
 * 删除书架项
 */
class BookshelfDeleteAction(
    private val activity: BookShelfActivity,
    private val shelf: BookShelf
) : () -> Unit {
    override fun invoke() {
        activity.dispatchIntent(DeleteBookshelf(shelf.id))
    }
}
