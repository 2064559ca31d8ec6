/*
 * Koin definition for PReviewCatalogViewModel that returns a newly constructed instance and leaves
 * the supplied scope and parameters unused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.PReviewCatalogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PReviewCatalogViewModelFactory : Function2<Scope, ParametersHolder, PReviewCatalogViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PReviewCatalogViewModel {
        return PReviewCatalogViewModel()    }
}
