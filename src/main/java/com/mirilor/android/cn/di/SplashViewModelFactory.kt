/*
 * Koin definition producing a fresh SplashViewModel each time it is called, with scope and
 * parameters unused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelFactory : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel {
        return SplashViewModel()    }
}
