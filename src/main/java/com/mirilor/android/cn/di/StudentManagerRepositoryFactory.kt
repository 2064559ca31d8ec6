/*
 * Constructs StudentManagerRepository with no arguments for Koin; the singleton registration in
 * RepoModuleBlock means later lookups reuse the first instance.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.StudentManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StudentManagerRepositoryFactory : Function2<Scope, ParametersHolder, StudentManagerRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): StudentManagerRepository {
        return StudentManagerRepository()
    }
}
