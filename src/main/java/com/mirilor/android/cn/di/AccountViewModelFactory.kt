package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.AccountViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object AccountViewModelFactory : Function2<Scope, w3.a, AccountViewModel> {
    override fun invoke(scope: Scope, params: w3.a): AccountViewModel {
        return AccountViewModel()    }
}
