/*
 * ServedScope's handler answers each request with the JSON {"timestamp": serverSeconds} and the
 * current status, and queues each raw query string. setUp opens the app scope, points
 * "timeBaseUrl" at the server and only then takes TimeRepository from the scope. The tests check
 * three things: that currentTimeMillis follows the server once loadOffset completes, that a loaded
 * offset is not fetched again, and that a failed load keeps the local clock and is tried again on
 * the next load.
 */
package com.obnomex.component.time.api

import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.openAppScope
import toothpick.Scope

/** The clock offset against the time server named by the "timeBaseUrl" config value. */
@RunWith(RobolectricTestRunner::class)
class TimeServerOffsetTest {

    private val queries = LinkedBlockingQueue<String>()
    /**
     * Marked volatile because the test thread writes these values and the server's handler thread
     * reads them.
     */
    @Volatile private var serverSeconds = 0L
    @Volatile private var status = 200
    @get:Rule val services = ServedScope { exchange ->
        queries.add(exchange.requestURI.rawQuery ?: "")
        val body = """{"timestamp":$serverSeconds}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val server get() = services.server
    private lateinit var scope: Scope
    private lateinit var repository: TimeRepository

    @Before
    fun setUp() {
        scope = openAppScope(RuntimeEnvironment.getApplication())
        // The config has to be applied before the repository is taken from the scope on the next
        // line.
        applyConfig(scope, mapOf("timeBaseUrl" to server.baseUrl))
        repository = scope.getInstance(TimeRepository::class.java)
    }

    @Test
    fun clockFollowsTheServerTimeOnceLoaded() {
        // Puts the server one hour ahead, so after loading, currentTimeMillis should read about
        // 3,600,000 ms ahead of the device clock.
        serverSeconds = Instant.now().epochSecond + 3600

        repository.loadOffset().blockingAwait()

        // Waits up to one second for the request; the !! fails the test if none arrived.
        assertTrue(queries.poll(1, TimeUnit.SECONDS)!!.startsWith("_rnd="))
        val drift = repository.currentTimeMillis() - serverSeconds * 1000
        // The two-second window allows for the timestamp being whole seconds and for the time the
        // request takes.
        assertTrue("drift $drift ms", drift in -2000..2000)
        // Known offset: a later load asks the server nothing.
        repository.loadOffset().blockingAwait()
        assertNull(queries.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun failedLoadKeepsTheLocalClockAndIsRetriedOnTheNextLoad() {
        status = 500

        // runCatching captures the error that blockingAwait throws when the server answers 500.
        assertNotNull(runCatching { repository.loadOffset().blockingAwait() }.exceptionOrNull())
        assertTrue(Math.abs(repository.currentTimeMillis() - System.currentTimeMillis()) < 2000)

        status = 200
        serverSeconds = Instant.now().epochSecond - 600
        // The failed shared request is dropped (doFinally) just after its callers hear the failure, on the request's
        // thread: the next load waits until the repository holds no request.
        val shared = DefaultTimeRepository::class.java.getDeclaredField("cachedOffsetSingle").apply { isAccessible = true }
        // Polls every 10 ms for at most 10 seconds.
        val until = System.currentTimeMillis() + 10_000
        while (shared.get(repository) != null && System.currentTimeMillis() < until) Thread.sleep(10)
        repository.loadOffset().blockingAwait()

        // The queue was never polled in this test, so it holds both queries: the failed one and
        // the retry.
        assertEquals(2, queries.size)
        // The server is now 600 seconds behind, and the retried load's offset is the one in use.
        assertTrue(Math.abs(repository.currentTimeMillis() - serverSeconds * 1000) < 2000)
    }
}
