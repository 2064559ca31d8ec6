/*
 * Loads feedback records one page at a time. A FeedbackList intent requests the current page with
 * a fixed size of 10. On a non-null response it adopts the server's current page and page count,
 * then publishes the records as a FeedbackLoadedState.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.FeedbackList
import app.intent.FeedbackLoadedState
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.ProfileRepository
import org.koin.core.component.inject

class FeedbackListViewModel : BaseViewModel() {

    private val profileRepository by inject<ProfileRepository>()

    /**
     * Exposed as mutable fields so callers can move page before sending another FeedbackList;
     * pages stays 0 until a response arrives.
     */
    @JvmField var pages = 0
    @JvmField var page = 1
    private val pageSize = 10

    override fun handleUiIntent(intent: ViewIntent) {
        when (intent) {
            is FeedbackList -> {
                launchHttp(
                    showLoading = true,
                    onRequest = {
                        profileRepository.getFeedbackList(
                            hashMapOf(
                                "page" to page,
                                "size" to pageSize
                            )
                        )
                    },
                    onSuccess = {
                        it?.let {
                            // Replaces page with the response's current value, so an unchanged
                            // page repeats the same request.
                            page = it.current
                            it.total
                            pages = it.pages
                            sendUiState(FeedbackLoadedState(it.records.toMutableList()))
                        }
                    },
                )
            }
        }
    }
}
