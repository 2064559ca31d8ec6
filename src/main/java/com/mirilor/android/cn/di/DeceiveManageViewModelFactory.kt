/*
 * Builds DeceiveManageViewModel with no arguments whenever Koin resolves it; neither the scope nor
 * the parameter holder is read.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.DeceiveManageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeceiveManageViewModelFactory : Function2<Scope, ParametersHolder, DeceiveManageViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeceiveManageViewModel {
        return DeceiveManageViewModel()    }
}
