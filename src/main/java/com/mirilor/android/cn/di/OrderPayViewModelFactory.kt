/*
 * Produces a new OrderPayViewModel for every Koin resolution; nothing is pulled from the scope or
 * the parameter holder.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.OrderPayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderPayViewModelFactory : Function2<Scope, ParametersHolder, OrderPayViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderPayViewModel {
        return OrderPayViewModel()    }
}
