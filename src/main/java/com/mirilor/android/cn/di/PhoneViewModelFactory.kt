/*
 * Creates a fresh PhoneViewModel whenever Koin invokes it; the scope and parameters passed in are
 * ignored.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.PhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneViewModelFactory : Function2<Scope, ParametersHolder, PhoneViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneViewModel {
        return PhoneViewModel()    }
}
