/*
 * Returns a newly built ProfileViewModel for each Koin factory resolution, taking nothing from
 * scope or parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        return ProfileViewModel()    }
}
