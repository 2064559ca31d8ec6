/*
 * Koin definition for BenefitViewModel; values passed through the ParametersHolder are dropped,
 * since the constructor takes no arguments.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BenefitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BenefitViewModelFactory : Function2<Scope, ParametersHolder, BenefitViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BenefitViewModel {
        return BenefitViewModel()    }
}
