/*
 * Registers twenty-five view model classes with Koin as factory definitions in the root scope.
 * Unlike the repository and DAO modules, nothing is cached: each get or inject runs the matching
 * factory object and yields a new instance. Every factory used here calls a no-argument
 * constructor and ignores its parameters, so view models receive no injected dependencies through
 * this module. A console line is printed once all definitions are indexed.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.AccountViewModel
import com.mirilor.android.cn.domain.vm.AnswerReportViewModel
import com.mirilor.android.cn.domain.vm.BenefitViewModel
import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import com.mirilor.android.cn.domain.vm.BookDetailViewModel
import com.mirilor.android.cn.domain.vm.BookPayViewModel
import com.mirilor.android.cn.domain.vm.BookShelfViewModel
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.domain.vm.CouponCodeViewModel
import com.mirilor.android.cn.domain.vm.DeceiveManageViewModel
import com.mirilor.android.cn.domain.vm.FeedbackListViewModel
import com.mirilor.android.cn.domain.vm.FeedbackViewModel
import com.mirilor.android.cn.domain.vm.HomeViewModel
import com.mirilor.android.cn.domain.vm.MainViewModel
import com.mirilor.android.cn.domain.vm.OrderListViewModel
import com.mirilor.android.cn.domain.vm.OrderPayViewModel
import com.mirilor.android.cn.domain.vm.PReviewCatalogViewModel
import com.mirilor.android.cn.domain.vm.PayViewModel
import com.mirilor.android.cn.domain.vm.PhoneViewModel
import com.mirilor.android.cn.domain.vm.ProfileViewModel
import com.mirilor.android.cn.domain.vm.ReadingRecitationListViewModel
import com.mirilor.android.cn.domain.vm.ReadingRecitationViewModel
import com.mirilor.android.cn.domain.vm.SplashViewModel
import com.mirilor.android.cn.domain.vm.StudentManagerViewModel
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

internal object ViewModelModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Scope qualifier for the root scope; with null as the name qualifier, each view model is
        // keyed by its class alone.
        val qualifier = _q("_root_")
        // Factory kind, paired with FactoryInstanceFactory below, means Koin keeps no instance and
        // calls the definition on every resolution.
        val kind = Kind.Factory
        // Shared empty secondary-type list, so no view model can be resolved through a supertype.
        val list = emptyList<KClass<*>>()
        val splashViewModelDefinition = BeanDefinition(
            qualifier, SplashViewModel::class, null, SplashViewModelFactory, kind, list
        )
        // Each lookup of SplashViewModel runs SplashViewModelFactory and returns a distinct
        // object, so two callers never get the same one.
        module.indexPrimaryType(FactoryInstanceFactory(splashViewModelDefinition))
        val mainViewModelDefinition = BeanDefinition(
            qualifier, MainViewModel::class, null, MainViewModelFactory, kind, list
        )
        // MainViewModel lookups go to MainViewModelFactory; parameters given at the call site
        // reach the factory but are not used.
        module.indexPrimaryType(FactoryInstanceFactory(mainViewModelDefinition))
        val bookStudyViewModelDefinition = BeanDefinition(
            qualifier,
            BookStudyViewModel::class,
            null,
            BookStudyViewModelFactory,
            kind,
            list
        )
        // BookStudyViewModel gets a new instance per request and receives no BookStudyRepository
        // through its constructor, since its factory passes nothing.
        module.indexPrimaryType(FactoryInstanceFactory(bookStudyViewModelDefinition))
        val profileViewModelDefinition = BeanDefinition(
            qualifier,
            ProfileViewModel::class,
            null,
            ProfileViewModelFactory,
            kind,
            list
        )
        // ProfileViewModel is keyed by its class under the root scope, so a second registration of
        // that class would land on the same key.
        module.indexPrimaryType(FactoryInstanceFactory(profileViewModelDefinition))
        val homeViewModelDefinition = BeanDefinition(
            qualifier, HomeViewModel::class, null, HomeViewModelFactory, kind, list
        )
        // HomeViewModel is a fresh object for every call of get or inject, because Kind.Factory
        // never caches.
        module.indexPrimaryType(FactoryInstanceFactory(homeViewModelDefinition))
        val bindPhoneViewModelDefinition = BeanDefinition(
            qualifier,
            BindPhoneViewModel::class,
            null,
            BindPhoneViewModelFactory,
            kind,
            list
        )
        // BindPhoneViewModelFactory builds this view model with no arguments, so no other
        // definition must be loaded first.
        module.indexPrimaryType(FactoryInstanceFactory(bindPhoneViewModelDefinition))
        val bookDetailViewModelDefinition = BeanDefinition(
            qualifier,
            BookDetailViewModel::class,
            null,
            BookDetailViewModelFactory,
            kind,
            list
        )
        // The order of these definitions does not matter, because none of their factories resolves
        // another bean.
        module.indexPrimaryType(FactoryInstanceFactory(bookDetailViewModelDefinition))
        val studentManagerViewModelDefinition = BeanDefinition(
            qualifier,
            StudentManagerViewModel::class,
            null,
            StudentManagerViewModelFactory,
            kind,
            list
        )
        // StudentManagerViewModel is added as a factory; unlike StudentManagerRepository in
        // RepoModuleBlock, it is not cached between lookups.
        module.indexPrimaryType(FactoryInstanceFactory(studentManagerViewModelDefinition))
        val couponCodeViewModelDefinition = BeanDefinition(
            qualifier,
            CouponCodeViewModel::class,
            null,
            CouponCodeViewModelFactory,
            kind,
            list
        )
        // The factory is a Kotlin object, so the same function instance serves every lookup while
        // each CouponCodeViewModel it returns is new.
        module.indexPrimaryType(FactoryInstanceFactory(couponCodeViewModelDefinition))
        val benefitViewModelDefinition = BeanDefinition(
            qualifier,
            BenefitViewModel::class,
            null,
            BenefitViewModelFactory,
            kind,
            list
        )
        // BenefitViewModel gets one new instance per resolution, created on the thread that
        // performs the lookup.
        module.indexPrimaryType(FactoryInstanceFactory(benefitViewModelDefinition))
        val orderListViewModelDefinition = BeanDefinition(
            qualifier,
            OrderListViewModel::class,
            null,
            OrderListViewModelFactory,
            kind,
            list
        )
        // OrderListViewModel is resolved by class only; because the secondary list is empty, a
        // lookup by a supertype finds nothing here.
        module.indexPrimaryType(FactoryInstanceFactory(orderListViewModelDefinition))
        val bookShelfViewModelDefinition = BeanDefinition(
            qualifier,
            BookShelfViewModel::class,
            null,
            BookShelfViewModelFactory,
            kind,
            list
        )
        // Indexing happens now, but the BookShelfViewModel constructor runs only when some caller
        // resolves the class.
        module.indexPrimaryType(FactoryInstanceFactory(bookShelfViewModelDefinition))
        val deceiveManageViewModelDefinition = BeanDefinition(
            qualifier,
            DeceiveManageViewModel::class,
            null,
            DeceiveManageViewModelFactory,
            kind,
            list
        )
        // No name qualifier is set, so only one DeceiveManageViewModel definition is addressable
        // in the root scope.
        module.indexPrimaryType(FactoryInstanceFactory(deceiveManageViewModelDefinition))
        val accountViewModelDefinition = BeanDefinition(
            qualifier,
            AccountViewModel::class,
            null,
            AccountViewModelFactory,
            kind,
            list
        )
        // Repeated requests for AccountViewModel, even from one caller, still produce separate
        // objects.
        module.indexPrimaryType(FactoryInstanceFactory(accountViewModelDefinition))
        val feedbackViewModelDefinition = BeanDefinition(
            qualifier,
            FeedbackViewModel::class,
            null,
            FeedbackViewModelFactory,
            kind,
            list
        )
        // FeedbackViewModel and the FeedbackListViewModel registered next are separate classes
        // with separate keys and factories.
        module.indexPrimaryType(FactoryInstanceFactory(feedbackViewModelDefinition))
        val feedbackListViewModelDefinition = BeanDefinition(
            qualifier,
            FeedbackListViewModel::class,
            null,
            FeedbackListViewModelFactory,
            kind,
            list
        )
        // FeedbackListViewModel is built by its own factory on each lookup, independent of any
        // FeedbackViewModel instance.
        module.indexPrimaryType(FactoryInstanceFactory(feedbackListViewModelDefinition))
        val phoneViewModelDefinition = BeanDefinition(
            qualifier,
            PhoneViewModel::class,
            null,
            PhoneViewModelFactory,
            kind,
            list
        )
        // PhoneViewModel is added separately from BindPhoneViewModel above; each class has its own
        // key and factory.
        module.indexPrimaryType(FactoryInstanceFactory(phoneViewModelDefinition))
        val pReviewCatalogViewModelDefinition = BeanDefinition(
            qualifier,
            PReviewCatalogViewModel::class,
            null,
            PReviewCatalogViewModelFactory,
            kind,
            list
        )
        // PReviewCatalogViewModel is keyed by that exact class, and a new object is returned on
        // each resolution.
        module.indexPrimaryType(FactoryInstanceFactory(pReviewCatalogViewModelDefinition))
        val topicDetailViewModelDefinition = BeanDefinition(
            qualifier,
            TopicDetailViewModel::class,
            null,
            TopicDetailViewModelFactory,
            kind,
            list
        )
        // The TopicDetailViewModel factory ignores parameters, so any passed at lookup have no
        // effect on the new instance.
        module.indexPrimaryType(FactoryInstanceFactory(topicDetailViewModelDefinition))
        val answerReportViewModelDefinition = BeanDefinition(
            qualifier,
            AnswerReportViewModel::class,
            null,
            AnswerReportViewModelFactory,
            kind,
            list
        )
        // AnswerReportViewModelFactory builds this view model per request with its no-argument
        // constructor.
        module.indexPrimaryType(FactoryInstanceFactory(answerReportViewModelDefinition))
        val readingRecitationViewModelDefinition = BeanDefinition(
            qualifier,
            ReadingRecitationViewModel::class,
            null,
            ReadingRecitationViewModelFactory,
            kind,
            list
        )
        // ReadingRecitationListViewModel is registered separately at the end under its own key.
        module.indexPrimaryType(FactoryInstanceFactory(readingRecitationViewModelDefinition))
        val payViewModelDefinition = BeanDefinition(
            qualifier,
            PayViewModel::class,
            null,
            PayViewModelFactory,
            kind,
            list
        )
        // A new PayViewModel is created per lookup, while the PayRepository singleton from
        // RepoModuleBlock stays cached.
        module.indexPrimaryType(FactoryInstanceFactory(payViewModelDefinition))
        val bookPayViewModelDefinition = BeanDefinition(
            qualifier,
            BookPayViewModel::class,
            null,
            BookPayViewModelFactory,
            kind,
            list
        )
        // Each lookup runs BookPayViewModelFactory anew.
        module.indexPrimaryType(FactoryInstanceFactory(bookPayViewModelDefinition))
        val orderPayViewModelDefinition = BeanDefinition(
            qualifier,
            OrderPayViewModel::class,
            null,
            OrderPayViewModelFactory,
            kind,
            list
        )
        // OrderPayViewModel is indexed as a factory; an instance exists only once a caller
        // resolves it.
        module.indexPrimaryType(FactoryInstanceFactory(orderPayViewModelDefinition))
        val readingRecitationListViewModelDefinition = BeanDefinition(
            qualifier,
            ReadingRecitationListViewModel::class,
            null,
            ReadingRecitationListViewModelFactory,
            kind,
            list
        )
        // Last of the twenty-five registrations; if any earlier step threw, this line and the
        // message below are not reached.
        module.indexPrimaryType(FactoryInstanceFactory(readingRecitationListViewModelDefinition))
        // println writes to standard output, which Android routes to logcat; the message means
        // every definition above was indexed without an exception.
        println("Koin module loaded successfully!")
    }
}
