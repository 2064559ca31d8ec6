package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.BookStudyRepository
import org.koin.core.scope.Scope

/**
 * Ignores scope and params. The singleton definition reuses the result.
 */
internal object BookStudyRepositoryFactory : Function2<Scope, w3.a, BookStudyRepository> {
    override fun invoke(scope: Scope, params: w3.a): BookStudyRepository {
        return BookStudyRepository()
    }
}
