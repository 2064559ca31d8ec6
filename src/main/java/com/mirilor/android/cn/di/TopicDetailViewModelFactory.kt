/*
 * Koin definition that constructs TopicDetailViewModel with no arguments; the scope and parameters
 * Koin passes in are not read.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopicDetailViewModelFactory: Function2<Scope, ParametersHolder, TopicDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TopicDetailViewModel {
        return TopicDetailViewModel()    }
}
