/*
 * Supplies Koin with a new BookPayViewModel per request, built with no arguments and without using
 * scope or parameters.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BookPayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookPayViewModelFactory : Function2<Scope, ParametersHolder, BookPayViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookPayViewModel {
        return BookPayViewModel()    }
}
