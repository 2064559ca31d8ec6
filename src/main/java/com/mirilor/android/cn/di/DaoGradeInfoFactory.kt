/*
 * Hands Koin the GradeInfoDao owned by the AppDatabase resolved from the scope; Koin throws if no
 * AppDatabase definition is loaded in the same container.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DaoGradeInfoFactory : Function2<Scope, ParametersHolder, GradeInfoDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): GradeInfoDao {
        return (scope.get<AppDatabase>(AppDatabase::class, null, null) as AppDatabase).gradeInfoDao()    }
}
