/*
 * Returns a new BookStudyViewModel for Koin, built with the no-argument constructor; scope and
 * parameters play no part.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookStudyViewModelFactory : Function2<Scope, ParametersHolder, BookStudyViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookStudyViewModel {
        return BookStudyViewModel()    }
}
