/*
 * Checks the Koin graph the app starts with: ApiService, AppDatabase and SplashRepository resolve.
 * It also checks that SplashViewModel answers a GradeList intent with a GradeInfo state holding a
 * grade that was first written through GradeInfoDao.
 */
package com.mirilor.android.cn.di

import app.intent.GradeInfo
import app.intent.GradeList
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.ViewStateBase
import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.repository.SplashRepository
import com.mirilor.android.cn.domain.vm.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner

/**
 * BxjApp starts Koin with its five modules; a view model got as a screen gets it reaches the
 * database through its repository and DAO (the grade list comes from the local cache).
 */
@RunWith(AppRunner::class)
class AppModulesTest : AppTestSupport() {

    @Test
    fun appStartsKoinAndAViewModelWorksThroughItsRepository() {
        val koin = GlobalContext.get()
        assertNotNull(koin.get<ApiService>())
        assertNotNull(koin.get<AppDatabase>())
        assertNotNull(koin.get<SplashRepository>())
        // A grade row with id 90001 is inserted before the intent, so the list the view model
        // sends must contain it.
        val grade = GradeInfoData(90001, "测试年级", "T9", 9)
        runBlocking { koin.get<GradeInfoDao>().insertGradeData(grade) }

        val viewModel = koin.get<SplashViewModel>()
        val states = mutableListOf<ViewStateBase>()
        // Collects on the main dispatcher with immediate dispatch, appending each state the view
        // model emits.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.uiState.collect { states += it } }
        viewModel.sendUiIntent(GradeList.instance)
        waitUntil { states.isNotEmpty() }
        // Cancels the collector once a state has arrived, so it does not keep running after the
        // test; only the first state is checked.
        scope.cancel()
        assertTrue((states[0] as GradeInfo).grade.contains(grade))
    }
}
