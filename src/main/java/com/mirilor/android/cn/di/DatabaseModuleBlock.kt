/*
 * Registers AppDatabase as a Koin singleton in the root scope, created by AppDatabaseFactory on
 * first request; the DAO factories depend on this definition being loaded.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

internal object DatabaseModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = _q("_root_")
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val appDatabase = BeanDefinition(qualifier, AppDatabase::class, null, AppDatabaseFactory, kind, list)
        // SingleInstanceFactory caches the first result, so later lookups return the same database
        // without calling AppDatabaseFactory again.
        val instance = SingleInstanceFactory(appDatabase)
        scopeWithDeclaration.indexPrimaryType(instance)
    }
}
