/*
 * Returns a new MainViewModel built with no arguments; the Koin scope and parameters go unused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
        return MainViewModel()    }
}
