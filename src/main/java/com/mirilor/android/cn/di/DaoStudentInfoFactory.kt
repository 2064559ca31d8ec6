/*
 * Returns the StudentInfoDao of the AppDatabase resolved from the Koin scope; DaoModuleBlock
 * registers it as a singleton, so the DAO is fetched once and reused.
 */
package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.StudentInfoDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DaoStudentInfoFactory : Function2<Scope, ParametersHolder, StudentInfoDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): StudentInfoDao {
        return (scope.get<AppDatabase>(AppDatabase::class, null, null) as AppDatabase).studentInfoDao()    }
}
