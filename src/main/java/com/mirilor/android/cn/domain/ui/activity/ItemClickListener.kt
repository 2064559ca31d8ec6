package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.domain.model.BookShelf
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.google.android.exoplayer2.util.y_2
import com.google.android.material.color.h_2
import kotlin.reflect.AppState
import app.intent.DeleteBookshelf
import app.intent.BookshelfStudyBook

/**
 * kind fixes both the activity and the data type. 0 and 1 need BookShelfActivity with a BookShelf,
 * and others need FeedbackListActivity with the feedback item's image adapter. A mismatch throws
 * ClassCastException.
 */
class ItemClickListener(val activity: BaseMviActivity<*>, val data: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            //删除指定的图书
            0 -> {
                val bookShelfActivity = activity as BookShelfActivity
                val bookShelf = data as BookShelf
                // Removal happens only on confirm. Cancel leaves the shelf untouched.
                ConfirmDialog(
                    bookShelfActivity,
                    "是否将" + bookShelf.bookName + "移除我的书架？",
                    "你还能在学习页面重新添加",
                    "确定",
                    "取消",
                    onConfirm = {
                        bookShelfActivity.dispatchIntent(DeleteBookshelf(bookShelf.id))
                    }
                ).show()
            }
            //直接开启阅读
            1 ->{
                val bookShelfActivity = activity as BookShelfActivity
                val bookShelf = data as BookShelf
                // While the shelf is in edit mode, a tap opens nothing.
                if (bookShelfActivity.isEditing) {
                    return
                }
                // subjectId is set before BookshelfStudyBook is dispatched, so it is already in place when
                // the intent is handled.
                bookShelfActivity.viewModel.subjectId = bookShelf.subjectId
                AppState.showLoadingDialog(bookShelfActivity)
                bookShelfActivity.dispatchIntent(BookshelfStudyBook(bookShelf.bookId))
            }
            //在线预览图片
            else -> {
                val feedbackListActivity = activity as FeedbackListActivity
                val feedbackGroup = data as BookshelfAdapter
                val photoViewer = h_2.j()
                photoViewer.imageLoader = y_2(0)
                // The cast needs images to be an ArrayList at runtime.
                photoViewer.show(feedbackListActivity, feedbackGroup.items as ArrayList<String>)
            }
        }
    }
}
