package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.FeedbackViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object FeedbackViewModelFactory : Function2<Scope, w3.a, FeedbackViewModel> {
    override fun invoke(scope: Scope, params: w3.a): FeedbackViewModel {
        return FeedbackViewModel()    }
}
