package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import org.koin.core.scope.Scope

internal object DaoGradeInfoFactory : Function2<Scope, w3.a, GradeInfoDao> {
    override fun invoke(scope: Scope, params: w3.a): GradeInfoDao {
        // Throws on the cast unless AppDatabase resolves to a non-null instance.
        return (scope.b(null, AppDatabase::class, null) as AppDatabase).gradeInfoDao()    }
}
