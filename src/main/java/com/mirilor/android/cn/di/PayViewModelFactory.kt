/*
 * Koin definition returning a new PayViewModel on each call, built without reading scope or
 * parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.PayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayViewModelFactory : Function2<Scope, ParametersHolder, PayViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PayViewModel {
        return PayViewModel()    }
}
