package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.PayViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object PayViewModelFactory : Function2<Scope, w3.a, PayViewModel> {
    override fun invoke(scope: Scope, params: w3.a): PayViewModel {
        return PayViewModel()    }
}
