package com.mirilor.android.cn.di

import com.mirilor.android.cn.api.ApiService
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry

/**
 * Declares ApiService as a singleton, so one OkHttpClient and Retrofit instance serve every
 * resolution.
 */
internal object NetworkModuleBlock : Function1<v3.a, Unit> {
    override fun invoke(module: v3.a) {
        val qualifier = ScopeRegistry.e
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val apiService =
            BeanDefinition(qualifier, ApiService::class, ApiServiceFactory, kind, list)
        // Same definition, wrap and register steps as the other module blocks.
        val instance = SingleInstanceFactory(apiService)
        scopeWithDeclaration.a(instance)
        if (module.a_3) scopeWithDeclaration.b(instance)
    }
}
