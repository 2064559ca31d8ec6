package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.dao.StudentInfoDao
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry

/**
 * Declares the four DAOs as singletons. Each factory reads them from the AppDatabase definition,
 * so DatabaseModuleBlock must be loaded in the same container.
 */
internal object DaoModuleBlock : Function1<v3.a, Unit> {
    override fun invoke(module: v3.a) {
        val qualifier = ScopeRegistry.e
        // Singleton kind: each DAO is created once, then reused on every later resolution.
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val digitalBookDao =
            BeanDefinition(qualifier, DigitalBookDao::class, DaoDigitalBookFactory, kind, list)
        val instance = SingleInstanceFactory(digitalBookDao)
        // A new DAO should repeat this definition, wrap and register sequence in full.
        scopeWithDeclaration.a(instance)
        if (module.a_3) scopeWithDeclaration.b(instance)
        val gradeInfoDao =
            BeanDefinition(qualifier, GradeInfoDao::class, DaoGradeInfoFactory, kind, list)
        val instance2 = SingleInstanceFactory(gradeInfoDao)
        scopeWithDeclaration.a(instance2)
        if (module.a_3) scopeWithDeclaration.b(instance2)
        val bookPageDao =
            BeanDefinition(qualifier, BookPageDao::class, DaoBookPageFactory, kind, list)
        val instance3 = SingleInstanceFactory(bookPageDao)
        scopeWithDeclaration.a(instance3)
        if (module.a_3) scopeWithDeclaration.b(instance3)
        val studentInfoDao =
            BeanDefinition(qualifier, StudentInfoDao::class, DaoStudentInfoFactory, kind, list)
        val instance4 = SingleInstanceFactory(studentInfoDao)
        scopeWithDeclaration.a(instance4)
        if (module.a_3) scopeWithDeclaration.b(instance4)
    }
}
