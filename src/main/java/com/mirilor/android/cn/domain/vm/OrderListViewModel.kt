/*
 * Fetches one page of the member's order list, filtered by the intent's type, and publishes its
 * records as an OrderListState. Each request sends currentPage with the fixed pageSize, and a
 * non-null response writes its current page and page count back before the state is sent.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.OrderList
import app.intent.OrderListState
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.ProfileRepository
import org.koin.core.component.inject

class OrderListViewModel : BaseViewModel() {

    private val profileRepository: ProfileRepository by inject()

    /**
     * Page requested next; after each successful load it holds the page number the server
     * returned.
     */
    var currentPage = 1
    /**
     * Page count from the last non-null response; stays 0 until one arrives.
     */
    var totalPages = 0
    private val pageSize = 10

    override fun handleUiIntent(intent: ViewIntent) {
        // Any intent other than OrderList fails this cast with ClassCastException; its type
        // is sent as finishStatus.
        intent as OrderList
        launchHttpWithDefaults(
            true,
            onRequest = {
                profileRepository.getMemberOrderList(
                    benefit = hashMapOf(
                        "page" to currentPage,
                        "size" to pageSize,
                        "finishStatus" to intent.type
                    )
                )
            },
            onSuccess = {
                if (it != null) {
                    // A null result leaves both paging fields and the current UI state untouched.
                    currentPage = it.current
                    totalPages = it.pages
                    sendUiState(
                        OrderListState(
                            ArrayList(it.records)
                        )
                    )
                }
            },
            onError = { }
        )
    }


}
