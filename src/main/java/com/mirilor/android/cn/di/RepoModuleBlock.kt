/*
 * Registers seven repository types as Koin singletons in the root scope, each through its own
 * factory object. Every definition is lazy and cached: the factory runs on the first request for
 * that class, and later requests get the same instance. None of these factories resolves other
 * beans, so these registrations depend on no other module.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.domain.repository.PayRepository
import com.mirilor.android.cn.domain.repository.ProfileRepository
import com.mirilor.android.cn.domain.repository.QuestionRepository
import com.mirilor.android.cn.domain.repository.SplashRepository
import com.mirilor.android.cn.domain.repository.StudentManagerRepository
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

internal object RepoModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Root-scope qualifier shared by all seven definitions; the null third argument below
        // means none has a name qualifier.
        val qualifier = _q("_root_")
        val kind = Kind.Singleton
        // Empty secondary-type list: a repository is found only by its exact class, not by a
        // supertype or interface.
        val list = emptyList<KClass<*>>()
        val splashRepository =
            BeanDefinition(qualifier, SplashRepository::class, null, SplashRepositoryFactory, kind, list)
        val instance = SingleInstanceFactory(splashRepository)
        // indexPrimaryType keys the factory by class and scope qualifier, so a second definition
        // for the same class maps to this same key.
        module.indexPrimaryType(instance)
        val mainRepository =
            BeanDefinition(qualifier, MainRepository::class, null, MainRepositoryFactory, kind, list)
        val instance2 = SingleInstanceFactory(mainRepository)
        module.indexPrimaryType(instance2)
        val bookStudyRepository = BeanDefinition(
            qualifier, BookStudyRepository::class, null, BookStudyRepositoryFactory, kind, list
        )
        val instance3 = SingleInstanceFactory(bookStudyRepository)
        module.indexPrimaryType(instance3)
        val studentManagerRepository = BeanDefinition(
            qualifier,
            StudentManagerRepository::class,
            null,
            StudentManagerRepositoryFactory,
            kind,
            list
        )
        // The position among the seven has no effect on lookup, which goes by class alone.
        val instance4 = SingleInstanceFactory(studentManagerRepository)
        module.indexPrimaryType(instance4)
        val profileRepository = BeanDefinition(
            qualifier, ProfileRepository::class, null, ProfileRepositoryFactory, kind, list
        )
        val instance5 = SingleInstanceFactory(profileRepository)
        module.indexPrimaryType(instance5)
        val questionRepository = BeanDefinition(
            qualifier, QuestionRepository::class, null, QuestionRepositoryFactory, kind, list
        )
        val instance6 = SingleInstanceFactory(questionRepository)
        module.indexPrimaryType(instance6)
        val payRepository =
            BeanDefinition(qualifier, PayRepository::class, null, PayRepositoryFactory, kind, list)
        val instance7 = SingleInstanceFactory(payRepository)
        module.indexPrimaryType(instance7)
    }
}
