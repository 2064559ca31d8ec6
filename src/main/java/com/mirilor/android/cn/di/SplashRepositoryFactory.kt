package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.SplashRepository
import org.koin.core.scope.Scope

/**
 * Ignores scope and params. The singleton definition reuses the result.
 */
internal object SplashRepositoryFactory : Function2<Scope, w3.a, SplashRepository> {
    override fun invoke(scope: Scope, params: w3.a): SplashRepository {
        return SplashRepository()
    }
}
