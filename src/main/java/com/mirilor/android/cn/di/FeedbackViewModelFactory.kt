/*
 * Returns a fresh FeedbackViewModel to Koin; constructor arguments cannot be injected here because
 * the parameters are never read.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelFactory : Function2<Scope, ParametersHolder, FeedbackViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackViewModel {
        return FeedbackViewModel()    }
}
