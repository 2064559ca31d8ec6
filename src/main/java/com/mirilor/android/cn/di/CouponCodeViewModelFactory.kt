package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.CouponCodeViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object CouponCodeViewModelFactory : Function2<Scope, w3.a, CouponCodeViewModel> {
    override fun invoke(scope: Scope, params: w3.a): CouponCodeViewModel {
        return CouponCodeViewModel()    }
}
