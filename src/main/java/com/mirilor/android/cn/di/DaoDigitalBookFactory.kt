/*
 * Koin definition for DigitalBookDao: it gets AppDatabase from the scope, which runs
 * AppDatabaseFactory on first use, and returns the DAO from digitalBookDao().
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DaoDigitalBookFactory : Function2<Scope, ParametersHolder, DigitalBookDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): DigitalBookDao {
        return (scope.get<AppDatabase>(AppDatabase::class, null, null) as AppDatabase).digitalBookDao()
    }
}
