/*
 * Jumps the reader to a catalog entry whose index is one-based, and preloads that page's resources
 * when the page exists.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class BookStudyCatalogJumpAction(private val owner: BookStudyActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // 预加载目标页面资源
        val total = owner.viewModel.bookPageList.size
        val preloadIndex = index - 1
        if (preloadIndex in 0 until total) {
            owner.preloadPageResources(owner.viewModel.bookPageList[preloadIndex])
        }

        // 跳转到目录对应的页面
        val target = if (index <= 0) 0 else preloadIndex
        owner.binding.readView?.setCurrentItem(target)
    }
}
