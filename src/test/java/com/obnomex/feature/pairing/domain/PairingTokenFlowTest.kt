/*
 * Drives the pairing token fetch and the status observer against a local pairing server. Requests
 * ending in /box get a token JSON built from the token field. Every other request counts as a
 * status poll and is answered from the statuses queue. A refresh interval of "[0]" keeps the test
 * from waiting between polls. observe loads its answers before it starts the use case, so the
 * answers meet the polls in order.
 */
package com.obnomex.feature.pairing.domain

import app.core2.Result
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pairing4.PairingToken
import pairingusecase.FetchPairingTokenUseCase
import pairingusecase.ObservePairingTokenStatusUseCase
import testing.ServedScope

/** The TV's pairing code: the box asks the pairing server for a token, then polls its status until a phone claims it. */
@RunWith(RobolectricTestRunner::class)
class PairingTokenFlowTest {

    private val received = LinkedBlockingQueue<String>()
    /** The answers to the token's status polls, in turn; the last one repeats. */
    private val statuses = LinkedBlockingQueue<Pair<Int, String>>()
    /**
     * The test thread sets it and the server thread reads it.
     */
    @Volatile private var token = "AB12C"
    @get:Rule val services = ServedScope("pairingBaseUrl", config = mapOf("pairingRefreshInterval" to "[0]", "domainNameWebSite" to "https://site.example")) { exchange ->
        val path = exchange.requestURI.path
        received.add("${exchange.requestMethod} $path")
        // take while more than one answer remains, else peek. With three answers, polls one and
        // two consume "waiting" and every later poll sees the "uid" answer.
        val (status, answer) = if (path.endsWith("/box")) 200 to """{"token":"$token"}""" else statuses.run { if (size > 1) take() else peek() }
        val body = answer.toByteArray()
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    private fun fetch() = runBlocking { scope.getInstance(FetchPairingTokenUseCase::class.java).fetchToken() }
    private fun observe(vararg answers: Pair<Int, String>): Result<String> = runBlocking {
        // Drops answers left over from an earlier observe in the same test.
        statuses.clear()
        statuses.addAll(answers)
        // Always observes "AB12C", whatever the token field holds.
        scope.getInstance(ObservePairingTokenStatusUseCase::class.java).observe("AB12C")
    }

    @Test
    fun tokenGivenToTheBoxIsShownWithItsQrLinkThenPolledUntilAUserClaimsIt() {
        val pairing = (fetch() as Result.Success).value as PairingToken
        assertEquals("AB12C", pairing.token)
        assertTrue(pairing.qrCodeUri, pairing.qrCodeUri.startsWith("https://site.example/") && pairing.qrCodeUri.contains("/AB12C"))
        assertTrue(received.take().matches(Regex("POST /platforms/[^/]+/box")))

        assertEquals(Result.Success("u-1"), observe(200 to """{"status":"waiting"}""", 200 to """{"status":"waiting"}""", 200 to """{"uid":"u-1"}"""))
        // 3 polls: two "waiting" answers, then the one that carries the uid.
        assertEquals(3, received.count { it.matches(Regex("GET /platforms/[^/]+/boxTypes/[^/]+/boxIds/[^/]+/tokens/AB12C/status")) })
    }

    @Test
    fun malformedTokenAndFailedPollEndTheFlowWithAnError() {
        // Served by /box; fetch is expected to reject this token with an IllegalStateException
        // rather than return it.
        token = "TOO-LONG"
        assertTrue((fetch() as Result.Failure).error is IllegalStateException)
        // One "waiting" poll, then 410, which ends the flow with that status as the error.
        assertEquals(Result.Failure(PairingError.HttpError(410)), observe(200 to """{"status":"waiting"}""", 410 to "{}"))
    }
}
