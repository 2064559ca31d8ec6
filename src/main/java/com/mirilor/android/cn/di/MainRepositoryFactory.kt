/*
 * Creates the MainRepository instance for Koin; since it is registered as a singleton, this runs
 * only on first resolution.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.MainRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainRepositoryFactory : Function2<Scope, ParametersHolder, MainRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainRepository {
        return MainRepository()
    }
}
