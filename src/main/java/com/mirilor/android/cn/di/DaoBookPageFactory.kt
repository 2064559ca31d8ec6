/*
 * Resolves the AppDatabase singleton from the same Koin scope and hands out its BookPageDao, so
 * the database is built first if it does not exist yet.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.BookPageDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DaoBookPageFactory : Function2<Scope, ParametersHolder, BookPageDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookPageDao {
        return (scope.get<AppDatabase>(AppDatabase::class, null, null) as AppDatabase).bookPageDao()    }
}
