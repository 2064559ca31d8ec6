package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.OrderPayViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object OrderPayViewModelFactory : Function2<Scope, w3.a, OrderPayViewModel> {
    override fun invoke(scope: Scope, params: w3.a): OrderPayViewModel {
        return OrderPayViewModel()    }
}
