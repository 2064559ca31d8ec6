/*
 * Constructs PayRepository for Koin with no dependencies; RepoModuleBlock registers it as a
 * singleton, so the instance is reused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.PayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayRepositoryFactory: Function2<Scope, ParametersHolder, PayRepository>{
    override fun invoke(scope: Scope, params: ParametersHolder): PayRepository {
        return PayRepository()
    }
}
