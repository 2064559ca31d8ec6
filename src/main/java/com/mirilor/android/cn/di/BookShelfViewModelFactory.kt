package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BookShelfViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. It is called through the directly registered FactoryInstanceFactory.
 */
internal object BookShelfViewModelFactory : Function2<Scope, w3.a, BookShelfViewModel> {
    override fun invoke(scope: Scope, params: w3.a): BookShelfViewModel {
        return BookShelfViewModel()    }
}
