/*
 * Runs one ordered pass through the app's repositories, taken from Koin, against `server`: SMS
 * code, a wrong and a right login, then member, student and bookshelf calls, then one call without
 * a token. The order matters because every call reads the shared AppState.loginToken. It is
 * cleared before login, set from the login answer so the later calls are authorised, and cleared
 * again to get the 401. Each result is cast to ApiResult.Success or Failure, so a result of the
 * other kind fails the test with a ClassCastException.
 */
package com.mirilor.android.cn.api

import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.domain.repository.ProfileRepository
import com.mirilor.android.cn.utils.StickyEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner
import retrofit2.HttpException

/**
 * The app's ApiService, through its repositories from Koin, against the stand-in server: SMS code,
 * login, member detail, students and bookshelf answer as the app reads them; a wrong code and a
 * missing token come back as the app expects.
 */
@RunWith(AppRunner::class)
class ServerFlowTest : AppTestSupport() {
    /**
     * Sent with the SMS code request and with both logins, and the number that the login and
     * member answers must carry back.
     */
    private val phone = "13900000601"

    /**
     * Wraps the suspending userLogin in runBlocking so it returns the ApiResult directly; only the
     * code differs between the wrong attempt and the right one.
     */
    private fun login(repository: MainRepository, code: String) = runBlocking {
        repository.userLogin(hashMapOf("phone" to phone, "loginType" to 1, "code" to code,
            "deviceName" to "test", "deviceCode" to "dev-601", "deviceType" to 1))
    }

    @Test
    fun loginMemberStudentsBookshelfAndTheErrors() = runBlocking {
        agreed()
        val koin = GlobalContext.get()
        val main = koin.get<MainRepository>()
        // Clears any token left in the shared AppState, so the SMS and login requests go out
        // without one.
        kotlin.reflect.AppState.loginToken = null
        assertTrue(main.getSmsCode(mapOf("phone" to phone)) is ApiResult.Success)
        // "x" cannot be the code the server sent, so the result must be a Failure carrying the
        // wrong-code message.
        val wrong = login(main, "x") as ApiResult.Failure
        assertEquals("验证码错误", wrong.error.message)

        // lastSmsCode reads the code the earlier request produced, so this login succeeds; the !!
        // fails the test if the answer has no data.
        val loginData = (login(main, server.lastSmsCode(phone)) as ApiResult.Success).data!!
        assertEquals(phone, loginData.phone)
        kotlin.reflect.AppState.loginToken = loginData.token

        val member = (main.getMemberInfo() as ApiResult.Success).data!!
        assertEquals(phone, member.phone)
        // Creates a single student with isDefault 1, so the list below must be exactly [(kid.id,
        // 1)].
        val kid = (main.createStudent(mapOf("gradeId" to 2, "gradeName" to "二年级", "isDefault" to 1)) as ApiResult.Success).data!!
        val kids = (main.getStudentList() as ApiResult.Success).data!!
        assertEquals(listOf(kid.id to 1), kids.map { it.id to it.isDefault })

        val bookId = 1433204085684481L
        // obtainType 2 with one id; the first shelf page (size 10) must then list exactly that
        // book id.
        assertTrue(koin.get<BookStudyRepository>().addToBookshelf(hashMapOf("bookIds" to listOf(bookId), "obtainType" to 2)) is ApiResult.Success)
        val shelf = (koin.get<ProfileRepository>().getUserBookshelf(mapOf("page" to 1, "size" to 10)) as ApiResult.Success).data!!
        assertEquals(listOf(bookId), shelf.records.map { it.bookId })

        kotlin.reflect.AppState.loginToken = null
        // Reads the version before the call, so the wait below passes only on a new post and not
        // on a value already sitting in the sticky LiveData.
        val expired = StickyEventBus.getStickyLiveData<String>("login_show")
        val version = expired.version
        val noToken = main.getMemberInfo() as ApiResult.Failure
        // The failure's error must be an HttpException with code 401; any other error type fails
        // at the cast.
        assertEquals(401, (noToken.error as HttpException).code())
        waitUntil { expired.version > version }
        assertEquals("账号信息已过期，请重新登录", expired.value)
    }
}
