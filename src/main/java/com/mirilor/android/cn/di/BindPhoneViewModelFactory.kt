/*
 * Creates a fresh BindPhoneViewModel for each Koin factory resolution, without reading anything
 * from the scope or the parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BindPhoneViewModelFactory : Function2<Scope, ParametersHolder, BindPhoneViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BindPhoneViewModel {
        return BindPhoneViewModel()    }
}
