package com.obnomex.feature.parentalcontrol

import app.core2.Result
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import testing.signOut
import testing.signIn
import toothpick.Toothpick

/** The parental code check of a signed-in user, through CheckParentalCodeUseCase and the parental control server. */
@RunWith(RobolectricTestRunner::class)
class ParentalCodeCheckTest {

    private val received = LinkedBlockingQueue<String>()
    @Volatile private var status = 204
    private val server = localServer { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        exchange.sendResponseHeaders(status, -1)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("parentalControlBaseUrl" to server.baseUrl)) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun check(code: String, status: Int = 204): Result<Unit> = runBlocking {
        this@ParentalCodeCheckTest.status = status
        scope.getInstance(CheckParentalCodeUseCase::class.java).invoke(code)
    }

    @Test
    fun signedInUsersCodeIsSentToTheServer() {
        signIn(scope)

        assertEquals(Result.Success(Unit), check("1234"))
        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.startsWith("POST /") && request.endsWith("""/parentalRestriction/checkCode {"code":"1234"}"""))
    }

    @Test
    fun serverAnswersMapToWrongCodeRetryLimitOrHttpError() {
        signIn(scope)

        assertEquals(Result.Success(Unit), check("1234", 412))
        assertTrue((check("0000", 400) as Result.Failure).error is InvalidParentalCodeException)
        assertTrue((check("0000", 403) as Result.Failure).error is ParentalCodeRetryLimitException)
        assertEquals(500, ((check("0000", 500) as Result.Failure).error as HttpException).code())
    }

    @Test
    fun codeOfAUserNotSignedInIsRefusedWithoutAsking() {
        signOut(scope)

        assertEquals(Result.Failure(UserNotLoggedException), check("1234"))
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
