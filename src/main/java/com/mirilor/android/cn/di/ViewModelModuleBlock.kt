package com.mirilor.android.cn.di

import android.support.v4.media.session.d_2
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
import org.koin.core.registry.ScopeRegistry

/**
 * Declares the ViewModels with Kind.Factory. Every factory here ignores scope and params, so no
 * ViewModel receives injected arguments and the order of definitions is free.
 */
internal object ViewModelModuleBlock : Function1<v3.a, Unit> {
    override fun invoke(module: v3.a) {
        val qualifier = ScopeRegistry.e
        // Factory kind: each resolution builds a new instance instead of reusing an earlier one.
        val kind = Kind.Factory
        val list = emptyList<KClass<*>>()
        val splashViewModelDefinition = BeanDefinition(
            qualifier, SplashViewModel::class, SplashViewModelFactory, kind, list
        )
        // Most definitions go through d_2.C. BookShelfViewModel and ReadingRecitationListViewModel
        // are the two exceptions below.
        d_2.C(splashViewModelDefinition, module)
        val mainViewModelDefinition = BeanDefinition(
            qualifier, MainViewModel::class, MainViewModelFactory, kind, list
        )
        d_2.C(mainViewModelDefinition, module)
        val bookStudyViewModelDefinition = BeanDefinition(
            qualifier,
            BookStudyViewModel::class,
            BookStudyViewModelFactory,
            kind,
            list
        )
        d_2.C(bookStudyViewModelDefinition, module)
        val profileViewModelDefinition = BeanDefinition(
            qualifier,
            ProfileViewModel::class,
            ProfileViewModelFactory,
            kind,
            list
        )
        d_2.C(profileViewModelDefinition, module)
        val homeViewModelDefinition = BeanDefinition(
            qualifier, HomeViewModel::class, HomeViewModelFactory, kind, list
        )
        d_2.C(homeViewModelDefinition, module)
        val bindPhoneViewModelDefinition = BeanDefinition(
            qualifier,
            BindPhoneViewModel::class,
            BindPhoneViewModelFactory,
            kind,
            list
        )
        d_2.C(bindPhoneViewModelDefinition, module)
        val bookDetailViewModelDefinition = BeanDefinition(
            qualifier,
            BookDetailViewModel::class,
            BookDetailViewModelFactory,
            kind,
            list
        )
        d_2.C(bookDetailViewModelDefinition, module)
        val studentManagerViewModelDefinition = BeanDefinition(
            qualifier,
            StudentManagerViewModel::class,
            StudentManagerViewModelFactory,
            kind,
            list
        )
        d_2.C(studentManagerViewModelDefinition, module)
        val couponCodeViewModelDefinition = BeanDefinition(
            qualifier,
            CouponCodeViewModel::class,
            CouponCodeViewModelFactory,
            kind,
            list
        )
        d_2.C(couponCodeViewModelDefinition, module)
        val benefitViewModelDefinition = BeanDefinition(
            qualifier,
            BenefitViewModel::class,
            BenefitViewModelFactory,
            kind,
            list
        )
        d_2.C(benefitViewModelDefinition, module)
        val orderListViewModelDefinition = BeanDefinition(
            qualifier,
            OrderListViewModel::class,
            OrderListViewModelFactory,
            kind,
            list
        )
        d_2.C(orderListViewModelDefinition, module)
        val bookShelfViewModelDefinition = BeanDefinition(
            qualifier,
            BookShelfViewModel::class,
            BookShelfViewModelFactory,
            kind,
            list
        )
        // Unlike its neighbours, this one is registered with module.a and a FactoryInstanceFactory
        // instead of d_2.C.
        module.a(FactoryInstanceFactory(bookShelfViewModelDefinition))
        val deceiveManageViewModelDefinition = BeanDefinition(
            qualifier,
            DeceiveManageViewModel::class,
            DeceiveManageViewModelFactory,
            kind,
            list
        )
        d_2.C(deceiveManageViewModelDefinition, module)
        val accountViewModelDefinition = BeanDefinition(
            qualifier,
            AccountViewModel::class,
            AccountViewModelFactory,
            kind,
            list
        )
        d_2.C(accountViewModelDefinition, module)
        val feedbackViewModelDefinition = BeanDefinition(
            qualifier,
            FeedbackViewModel::class,
            FeedbackViewModelFactory,
            kind,
            list
        )
        d_2.C(feedbackViewModelDefinition, module)
        val feedbackListViewModelDefinition = BeanDefinition(
            qualifier,
            FeedbackListViewModel::class,
            FeedbackListViewModelFactory,
            kind,
            list
        )
        d_2.C(feedbackListViewModelDefinition, module)
        val phoneViewModelDefinition = BeanDefinition(
            qualifier,
            PhoneViewModel::class,
            PhoneViewModelFactory,
            kind,
            list
        )
        d_2.C(phoneViewModelDefinition, module)
        val pReviewCatalogViewModelDefinition = BeanDefinition(
            qualifier,
            PReviewCatalogViewModel::class,
            PReviewCatalogViewModelFactory,
            kind,
            list
        )
        d_2.C(pReviewCatalogViewModelDefinition, module)
        val topicDetailViewModelDefinition = BeanDefinition(
            qualifier,
            TopicDetailViewModel::class,
            TopicDetailViewModelFactory,
            kind,
            list
        )
        d_2.C(topicDetailViewModelDefinition, module)
        val answerReportViewModelDefinition = BeanDefinition(
            qualifier,
            AnswerReportViewModel::class,
            AnswerReportViewModelFactory,
            kind,
            list
        )
        d_2.C(answerReportViewModelDefinition, module)
        val readingRecitationViewModelDefinition = BeanDefinition(
            qualifier,
            ReadingRecitationViewModel::class,
            ReadingRecitationViewModelFactory,
            kind,
            list
        )
        d_2.C(readingRecitationViewModelDefinition, module)
        val payViewModelDefinition = BeanDefinition(
            qualifier,
            PayViewModel::class,
            PayViewModelFactory,
            kind,
            list
        )
        d_2.C(payViewModelDefinition, module)
        val bookPayViewModelDefinition = BeanDefinition(
            qualifier,
            BookPayViewModel::class,
            BookPayViewModelFactory,
            kind,
            list
        )
        d_2.C(bookPayViewModelDefinition, module)
        val orderPayViewModelDefinition = BeanDefinition(
            qualifier,
            OrderPayViewModel::class,
            OrderPayViewModelFactory,
            kind,
            list
        )
        d_2.C(orderPayViewModelDefinition, module)
        val readingRecitationListViewModelDefinition = BeanDefinition(
            qualifier,
            ReadingRecitationListViewModel::class,
            ReadingRecitationListViewModelFactory,
            kind,
            list
        )
        // Registered the same direct way as BookShelfViewModel, not through d_2.C.
        module.a(FactoryInstanceFactory(readingRecitationListViewModelDefinition))
        // Printed whenever this block runs, after every definition above has been declared. It
        // says nothing about the other module blocks.
        println("Koin module loaded successfully!")
    }
}
