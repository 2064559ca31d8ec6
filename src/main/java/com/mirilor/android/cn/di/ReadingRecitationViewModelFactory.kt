/*
 * Builds ReadingRecitationViewModel with no arguments for each Koin resolution; any parameters a
 * caller passes through the holder are discarded.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.ReadingRecitationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadingRecitationViewModelFactory:Function2<Scope, ParametersHolder, ReadingRecitationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadingRecitationViewModel {
        return ReadingRecitationViewModel()    }
}
