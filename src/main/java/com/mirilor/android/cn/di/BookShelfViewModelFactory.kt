/*
 * Koin definition that constructs BookShelfViewModel directly; the scope and parameter holder
 * passed in by Koin are ignored.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BookShelfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookShelfViewModelFactory : Function2<Scope, ParametersHolder, BookShelfViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookShelfViewModel {
        return BookShelfViewModel()    }
}
