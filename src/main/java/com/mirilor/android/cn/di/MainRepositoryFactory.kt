package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.MainRepository
import org.koin.core.scope.Scope

/**
 * Ignores scope and params. The singleton definition reuses the result.
 */
internal object MainRepositoryFactory : Function2<Scope, w3.a, MainRepository> {
    override fun invoke(scope: Scope, params: w3.a): MainRepository {
        return MainRepository()
    }
}
