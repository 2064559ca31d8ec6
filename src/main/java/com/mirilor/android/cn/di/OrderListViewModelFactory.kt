/*
 * Koin definition that builds an OrderListViewModel from its no-argument constructor each time,
 * with scope and parameters ignored.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.OrderListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderListViewModelFactory : Function2<Scope, ParametersHolder, OrderListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderListViewModel {
        return OrderListViewModel()    }
}
