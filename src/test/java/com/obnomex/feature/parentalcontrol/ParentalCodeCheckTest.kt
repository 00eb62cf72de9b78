/*
 * Calls CheckParentalCodeUseCase through the RecordingServer rule. The rule's status sets the
 * answer to the next request, and its received queue holds the requests it recorded. check stores
 * the wanted status, then blocks on the use case. The tests cover a signed-in send, the mapping of
 * each status to a result, and a signed-out refusal.
 */
package com.obnomex.feature.parentalcontrol

import app.core2.Result
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testing.RecordingServer
import testing.signOut
import testing.signIn

/** The parental code check of a signed-in user, through CheckParentalCodeUseCase and the parental control server. */
@RunWith(RobolectricTestRunner::class)
class ParentalCodeCheckTest {

    @get:Rule val services = RecordingServer("parentalControlBaseUrl")

    /**
     * Defaults to 204, a plain success.
     */
    private fun check(code: String, status: Int = 204): Result<Unit> = runBlocking {
        services.status.set(status)
        // The status must be stored before invoke, since the server reads it when the request
        // arrives.
        services.scope.getInstance(CheckParentalCodeUseCase::class.java).invoke(code)
    }

    @Test
    fun signedInUsersCodeIsSentToTheServer() {
        signIn(services.scope)

        assertEquals(Result.Success(Unit), check("1234"))
        val request = services.received.poll(5, TimeUnit.SECONDS)!!
        // Recorded as method, path and body. The path ends in /parentalRestriction/checkCode and
        // the JSON body carries the code.
        assertTrue(request, request.startsWith("POST /") && request.endsWith("""/parentalRestriction/checkCode {"code":"1234"}"""))
    }

    @Test
    fun serverAnswersMapToWrongCodeRetryLimitOrHttpError() {
        signIn(services.scope)

        // 412 also counts as success, just like 204.
        assertEquals(Result.Success(Unit), check("1234", 412))
        assertTrue((check("0000", 400) as Result.Failure).error is InvalidParentalCodeException)
        assertTrue((check("0000", 403) as Result.Failure).error is ParentalCodeRetryLimitException)
        // A status with no mapping of its own comes back as retrofit's HttpException carrying that
        // code.
        assertEquals(500, ((check("0000", 500) as Result.Failure).error as HttpException).code())
    }

    @Test
    fun codeOfAUserNotSignedInIsRefusedWithoutAsking() {
        signOut(services.scope)

        assertEquals(Result.Failure(UserNotLoggedException), check("1234"))
        // No request within one second: the refusal happens before any network call.
        assertNull(services.received.poll(1, TimeUnit.SECONDS))
    }
}
