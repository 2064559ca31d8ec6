package com.mirilor.android.cn

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.reflect.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules kotlin.reflect.AppState keeps for the jobs: logged in means a token in memory, in "bxj_sp"
 * or in MMKV (where login stores it), and local logout forgets all three with the stored user
 * keys; the speech engine's core type follows the question's evaluation type.
 */
@RunWith(AppRunner::class)
@Config(application = Application::class)
class LoginStateAndCoreTypeTest {

    @Test
    fun loggedInFollowsEachStoredTokenAndLocalLogoutForgetsThem() {
        val context: Context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context)
        val mmkv = MMKV.h()
        AppState.loginToken = null
        assertFalse(AppState.isLoggedIn(context))

        AppState.loginToken = "memory-token"
        assertTrue(AppState.isLoggedIn(context))
        AppState.clearLogin(context)
        assertFalse(AppState.isLoggedIn(context))

        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit().putString("study-token", "sp-token").commit()
        assertTrue(AppState.isLoggedIn(context))
        AppState.clearLogin(context)
        assertFalse(AppState.isLoggedIn(context))

        mmkv.l("study-token", "mmkv-token")
        mmkv.l("user_phone", "13800000000")
        assertTrue(AppState.isLoggedIn(context))
        AppState.clearLogin(context)
        assertFalse(AppState.isLoggedIn(context))
        assertNull(mmkv.f("user_phone"))
    }

    @Test
    fun coreTypePerEvaluationType() {
        assertEquals(
            listOf("en.word.score", "en.word.score", "cn.word.raw", "cn.sent.raw", "en.sent.score"),
            listOf(1, 12, 7, 8, 2).map { AppState.coreType(it) })
    }
}
