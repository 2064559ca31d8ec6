package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.ProfileViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object ProfileViewModelFactory : Function2<Scope, w3.a, ProfileViewModel> {
    override fun invoke(scope: Scope, params: w3.a): ProfileViewModel {
        return ProfileViewModel()    }
}
