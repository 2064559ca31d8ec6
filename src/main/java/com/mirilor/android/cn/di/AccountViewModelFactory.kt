/*
 * Koin definition that ignores scope and parameters, returning a new AccountViewModel from its
 * no-argument constructor on every call.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelFactory : Function2<Scope, ParametersHolder, AccountViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountViewModel {
        return AccountViewModel()    }
}
