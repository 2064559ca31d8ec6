/*
 * Koin module body that registers four Room DAO types as singletons in the root scope, each backed
 * by a factory that pulls the DAO out of the AppDatabase bean. The definitions are lazy: a factory
 * runs only on the first request for its DAO, and that request also builds the database if needed.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.dao.StudentInfoDao
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

internal object DaoModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The first BeanDefinition argument is the scope qualifier, so _root_ places the beans in
        // the root scope; the null third argument means no name qualifier.
        val qualifier = _q("_root_")
        val kind = Kind.Singleton
        // With no secondary types, each DAO can be looked up only by its own class.
        val list = emptyList<KClass<*>>()
        val scopeWithDeclaration = module
        val digitalBookDao =
            BeanDefinition(qualifier, DigitalBookDao::class, null, DaoDigitalBookFactory, kind, list)
        val instance = SingleInstanceFactory(digitalBookDao)
        scopeWithDeclaration.indexPrimaryType(instance)
        val gradeInfoDao =
            BeanDefinition(qualifier, GradeInfoDao::class, null, DaoGradeInfoFactory, kind, list)
        val instance2 = SingleInstanceFactory(gradeInfoDao)
        scopeWithDeclaration.indexPrimaryType(instance2)
        val bookPageDao =
            BeanDefinition(qualifier, BookPageDao::class, null, DaoBookPageFactory, kind, list)
        val instance3 = SingleInstanceFactory(bookPageDao)
        scopeWithDeclaration.indexPrimaryType(instance3)
        val studentInfoDao =
            BeanDefinition(qualifier, StudentInfoDao::class, null, DaoStudentInfoFactory, kind, list)
        val instance4 = SingleInstanceFactory(studentInfoDao)
        scopeWithDeclaration.indexPrimaryType(instance4)
    }
}
