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
import org.koin.core.registry.ScopeRegistry

/**
 * Declares the seven repositories as singletons. Their factories take no dependencies, so the
 * order of declarations here does not matter.
 */
internal object RepoModuleBlock : Function1<v3.a, Unit> {
    override fun invoke(module: v3.a) {
        val qualifier = ScopeRegistry.e
        // One instance of each repository per container, reused by every later resolution.
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val splashRepository =
            BeanDefinition(qualifier, SplashRepository::class, SplashRepositoryFactory, kind, list)
        val instance = SingleInstanceFactory(splashRepository)
        // Same definition, wrap and register steps as DaoModuleBlock, applied to module directly.
        // A new repository needs all three.
        module.a(instance)
        if (module.a_3) module.b(instance)
        val mainRepository =
            BeanDefinition(qualifier, MainRepository::class, MainRepositoryFactory, kind, list)
        val instance2 = SingleInstanceFactory(mainRepository)
        module.a(instance2)
        if (module.a_3) module.b(instance2)
        val bookStudyRepository = BeanDefinition(
            qualifier, BookStudyRepository::class, BookStudyRepositoryFactory, kind, list
        )
        val instance3 = SingleInstanceFactory(bookStudyRepository)
        module.a(instance3)
        if (module.a_3) module.b(instance3)
        val studentManagerRepository = BeanDefinition(
            qualifier,
            StudentManagerRepository::class,
            StudentManagerRepositoryFactory,
            kind,
            list
        )
        val instance4 = SingleInstanceFactory(studentManagerRepository)
        module.a(instance4)
        if (module.a_3) module.b(instance4)
        val profileRepository = BeanDefinition(
            qualifier, ProfileRepository::class, ProfileRepositoryFactory, kind, list
        )
        val instance5 = SingleInstanceFactory(profileRepository)
        module.a(instance5)
        if (module.a_3) module.b(instance5)
        val questionRepository = BeanDefinition(
            qualifier, QuestionRepository::class, QuestionRepositoryFactory, kind, list
        )
        val instance6 = SingleInstanceFactory(questionRepository)
        module.a(instance6)
        if (module.a_3) module.b(instance6)
        val payRepository =
            BeanDefinition(qualifier, PayRepository::class, PayRepositoryFactory, kind, list)
        val instance7 = SingleInstanceFactory(payRepository)
        module.a(instance7)
        if (module.a_3) module.b(instance7)
    }
}
