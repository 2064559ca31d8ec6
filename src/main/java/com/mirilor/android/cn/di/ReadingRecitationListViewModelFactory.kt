/*
 * Koin definition that returns a new ReadingRecitationListViewModel on every invocation, built
 * with its no-argument constructor and ignoring scope and parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.ReadingRecitationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadingRecitationListViewModelFactory:Function2<Scope, ParametersHolder, ReadingRecitationListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadingRecitationListViewModel {
        return ReadingRecitationListViewModel()    }
}
