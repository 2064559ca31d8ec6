/*
 * Koin definition that returns a newly constructed CouponCodeViewModel each time it is invoked,
 * ignoring the given scope and parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.CouponCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponCodeViewModelFactory : Function2<Scope, ParametersHolder, CouponCodeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponCodeViewModel {
        return CouponCodeViewModel()    }
}
