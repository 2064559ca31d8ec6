/*
 * Supplies the QuestionRepository instance to Koin, built from the no-argument constructor without
 * resolving any other definition.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.QuestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionRepositoryFactory : Function2<Scope, ParametersHolder, QuestionRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionRepository {
        return QuestionRepository()
    }
}
