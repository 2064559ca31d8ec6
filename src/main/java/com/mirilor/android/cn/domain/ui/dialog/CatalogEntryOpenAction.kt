/*
 * Closes the catalog dialog, then forwards only the tapped entry's index, not the book id, to its
 * chapter-click handler.
 */
package com.mirilor.android.cn.domain.ui.dialog

/**
 * 目录点击
 */
class CatalogEntryOpenAction(
    private val dialog: com.mirilor.android.cn.domain.ui.dialog.BookCatalogDialog
) : Function2<Long, Int, Unit> {
    override fun invoke(bookId: Long,index: Int) {
        dialog.dismiss()
        dialog.onChapterClick(index)
    }
}
