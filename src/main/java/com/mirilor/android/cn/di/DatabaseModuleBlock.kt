package com.mirilor.android.cn.di

import com.mirilor.android.cn.db.AppDatabase
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry

/**
 * Declares AppDatabase as a singleton, and every DAO factory resolves it from here.
 */
internal object DatabaseModuleBlock : Function1<v3.a, Unit> {
    override fun invoke(module: v3.a) {
        val qualifier = ScopeRegistry.e
        // One AppDatabase per container. AppDatabaseFactory also reuses AppDatabase.instance when
        // it is set.
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val appDatabase = BeanDefinition(qualifier, AppDatabase::class, AppDatabaseFactory, kind, list)
        val instance = SingleInstanceFactory(appDatabase)
        scopeWithDeclaration.a(instance)
        if (module.a_3) scopeWithDeclaration.b(instance)
    }
}
