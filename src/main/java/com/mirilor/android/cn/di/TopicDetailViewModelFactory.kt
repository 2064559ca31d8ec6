package com.mirilor.android.cn.di

import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments. Kind.Factory calls this for every new instance.
 */
internal object TopicDetailViewModelFactory: Function2<Scope, w3.a, TopicDetailViewModel> {
    override fun invoke(scope: Scope, params: w3.a): TopicDetailViewModel {
        return TopicDetailViewModel()    }
}
