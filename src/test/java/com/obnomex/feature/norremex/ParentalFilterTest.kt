/*
 * Runs the parental-filter fetch and update use cases, resolved from the served scope, against a
 * local users server. Each helper blocks on its use case. The server's handler records every
 * request as "METHOD path body" and picks its answer from the refuse flag and the method. The
 * tests then poll that record with timeouts, because the handler runs on the server's own thread.
 */
package com.obnomex.feature.norremex

import app.core2.Result
import app.error.GenericError
import app.error.TokenExpired
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.feature.norremex.domain.usecase.FetchNorreMexUseCase
import com.obnomex.feature.norremex.domain.usecase.UpdateNorreMexUseCase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.signIn
import testing.signOut

/** The parental filter (NorreMex) setting: read and written for the signed-in user on the users server. */
@RunWith(RobolectricTestRunner::class)
class ParentalFilterTest {

    @Volatile private var refuse = false
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("usersBaseUrl") { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        val (status, body) = when {
            refuse -> 498 to """{"code":498,"message":"token expired"}"""
            exchange.requestMethod == "GET" -> 200 to """{"parental_filter":true}"""
            else -> 200 to ""
        }
        val bytes = body.toByteArray()
        // A length of -1 tells the exchange that no body follows, which is the case for the empty
        // 200 answer to writes.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
    private val scope get() = services.scope

    private fun fetch() = runBlocking { scope.getInstance(FetchNorreMexUseCase::class.java).fetch() }
    private fun update(on: Boolean) = runBlocking { scope.getInstance(UpdateNorreMexUseCase::class.java).update(on) }
    /**
     * Casts twice, so a Success or an error of another type throws here and fails the test.
     */
    private fun errorType(result: Result<*>) = ((result as Result.Failure).error as NorreMexException).errorData.errorType

    @Test
    fun signedOutNothingIsAsked() {
        signOut(scope)

        assertEquals(GenericError, errorType(fetch()))
        assertEquals(GenericError, errorType(update(true)))
        // A null after a one-second wait shows that neither call reached the server.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun theUsersFilterIsReadAndWrittenAndAWriteRefusedForAnExpiredTokenIsRetriedOnce() {
        signIn(scope)

        assertEquals(true, (fetch() as Result.Success).value)
        assertEquals(Result.Success(Unit), update(false))
        // Polls until the first POST, which skips the GET recorded by fetch. If a poll times out,
        // the sequence ends and first throws.
        val write = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("POST") }
        assertTrue(write, write.matches(Regex("POST /platforms/[^/]+/users/[^/]+/norremex parental_filter=false")))

        refuse = true
        assertEquals(TokenExpired, errorType(update(true)))
        // The update(false) POST was already taken, so the 2 counted here are the refused
        // update(true) and its single repeat. Counting stops at the first empty one-second poll.
        assertEquals(2, generateSequence { received.poll(1, TimeUnit.SECONDS) }.count { it.startsWith("POST") }) // sent again once
    }
}
