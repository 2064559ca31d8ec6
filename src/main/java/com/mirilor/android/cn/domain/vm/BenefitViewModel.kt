/*
 * Loads one page of member benefits through the profile repository on LoadMemberBenefits and
 * publishes its records as BenefitList; paging lives in the public currentPage and totalPages
 * fields.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.ProfileRepository
import app.intent.BenefitList
import app.intent.LoadMemberBenefits
import app.intent.MemberBenefitIntent
import org.koin.core.component.inject

class BenefitViewModel : BaseViewModel() {

    private val profileRepository:ProfileRepository by inject()

    @JvmField var currentPage = 1

    private val pageSize= 10

    @JvmField var totalPages = 0

    override fun handleUiIntent(intent: ViewIntent) {
        // Any intent that is not a MemberBenefitIntent throws ClassCastException here, so only
        // that family may be sent.
        when (intent as MemberBenefitIntent) {
            is LoadMemberBenefits -> {
                launchHttpWithDefaults(showLoading = true,
                    onRequest = {
                    profileRepository.getMemberBenefit(hashMapOf(
                        "page" to currentPage,
                        "size" to pageSize
                    ))
                }, onSuccess = { payPageData ->
                    payPageData?.let {
                        // The request sends whatever currentPage holds, so to fetch page 3 a
                        // caller sets it to 3 first; the server's value then overwrites it.
                        currentPage = payPageData.current
                        val totalRecords=payPageData.total
                        totalPages = payPageData.pages
                        sendUiState(BenefitList(payPageData.records.toList()))
                    }
                }, onError = {})
            }
        }
    }
}
