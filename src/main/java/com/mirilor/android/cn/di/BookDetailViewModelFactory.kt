/*
 * Koin definition returning a new BookDetailViewModel; it resolves no dependencies from the scope,
 * so nothing else must be registered first.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BookDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookDetailViewModelFactory : Function2<Scope, ParametersHolder, BookDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookDetailViewModel {
        return BookDetailViewModel()    }
}
