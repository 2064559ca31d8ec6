/*
 * Koin definition that creates HomeViewModel directly, ignoring the scope and parameters, once per
 * factory resolution.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory: Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel {
        return HomeViewModel()    }
}
