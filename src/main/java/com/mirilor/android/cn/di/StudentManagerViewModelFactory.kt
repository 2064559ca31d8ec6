/*
 * Returns a new StudentManagerViewModel to Koin on each call, built directly and without touching
 * the scope or the parameter holder.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.StudentManagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StudentManagerViewModelFactory:Function2<Scope, ParametersHolder, StudentManagerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StudentManagerViewModel {
        return StudentManagerViewModel()    }
}
