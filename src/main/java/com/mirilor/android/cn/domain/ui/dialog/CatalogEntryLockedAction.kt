/*
 * Closes the catalog dialog first, then passes the tapped locked page number to the dialog's
 * locked-page handler.
 */
package com.mirilor.android.cn.domain.ui.dialog

/**
 * 页面点击
 */
class CatalogEntryLockedAction(
    private val dialog: com.mirilor.android.cn.domain.ui.dialog.BookCatalogDialog
) : Function1<Long, Unit> {
    override fun invoke(pageNumber: Long) {
        dialog.dismiss()
        dialog.onLockedPageClick(pageNumber)
    }
}
