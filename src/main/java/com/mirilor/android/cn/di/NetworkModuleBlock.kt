/*
 * Registers ApiService as a Koin singleton in the root scope, so ApiServiceFactory builds the
 * OkHttp client and Retrofit proxy once and every consumer shares them.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mirilor.android.cn.di

import com.mirilor.android.cn.api.ApiService
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

internal object NetworkModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = _q("_root_")
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val apiService =
            BeanDefinition(qualifier, ApiService::class, null, ApiServiceFactory, kind, list)
        // Because the instance is cached, the base_url setting is read only when this singleton is
        // first created.
        val instance = SingleInstanceFactory(apiService)
        scopeWithDeclaration.indexPrimaryType(instance)
    }
}
