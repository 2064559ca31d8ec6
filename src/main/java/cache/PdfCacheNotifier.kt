package cache

import com.mirilor.android.cn.utils.StickyEventBus

/**
 * Posts the book whose cached pages were deleted on "pdf_cache_changed"; -1 stands for every book.
 */
object PdfCacheNotifier {
    fun notifyChanged(bookId: Long) {
        StickyEventBus.getStickyLiveData<Long>("pdf_cache_changed").postValue(bookId)
    }
}
