/*
 * Creates SplashRepository for Koin from its no-argument constructor; it is registered as a
 * singleton, so later requests reuse it.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.SplashRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashRepositoryFactory : Function2<Scope, ParametersHolder, SplashRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SplashRepository {
        return SplashRepository()
    }
}
