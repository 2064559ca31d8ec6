/*
 * Koin definition for BookStudyRepository; RepoModuleBlock registers it as a singleton, so this
 * constructor runs on first resolution and the instance is then reused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.BookStudyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookStudyRepositoryFactory : Function2<Scope, ParametersHolder, BookStudyRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookStudyRepository {
        return BookStudyRepository()
    }
}
