package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.HomeViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object HomeViewModelFactory: Function2<Scope, w3.a, HomeViewModel> {
    override fun invoke(scope: Scope, params: w3.a): HomeViewModel {
        return HomeViewModel()    }
}
