/*
 * Koin definition that constructs ProfileRepository with no arguments; as a registered singleton
 * it runs on first resolution only.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositoryFactory : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileRepository {
        return ProfileRepository()
    }
}
