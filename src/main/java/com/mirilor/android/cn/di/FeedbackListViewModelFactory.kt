/*
 * Koin definition producing a new FeedbackListViewModel on each call, independent of the scope and
 * any parameters supplied.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.FeedbackListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackListViewModelFactory : Function2<Scope, ParametersHolder, FeedbackListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackListViewModel {
        return FeedbackListViewModel()    }
}
