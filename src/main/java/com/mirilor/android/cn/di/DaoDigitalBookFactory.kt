package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import org.koin.core.scope.Scope

internal object DaoDigitalBookFactory : Function2<Scope, w3.a, DigitalBookDao> {
    override fun invoke(scope: Scope, params: w3.a): DigitalBookDao {
        // The non-null cast throws if the AppDatabase lookup yields null or another type.
        return (scope.b(null, AppDatabase::class, null) as AppDatabase).digitalBookDao()
    }
}
