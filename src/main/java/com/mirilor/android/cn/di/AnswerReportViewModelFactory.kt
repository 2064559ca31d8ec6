/*
 * Builds an AnswerReportViewModel with no arguments for Koin; scope and parameters are unused, and
 * ViewModelModuleBlock calls it on every resolution.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.AnswerReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnswerReportViewModelFactory: Function2<Scope, ParametersHolder, AnswerReportViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnswerReportViewModel {
        return AnswerReportViewModel()    }
}
