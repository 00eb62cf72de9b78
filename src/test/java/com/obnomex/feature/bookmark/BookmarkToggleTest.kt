package com.obnomex.feature.bookmark

import bookmark.BookmarkRepository
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** Bookmark changes through BookmarkRepository to the bookmark server, with the remote source's toggle cache. */
@RunWith(RobolectricTestRunner::class)
class BookmarkToggleTest {

    private val received = LinkedBlockingQueue<String>()
    @Volatile private var status = 204
    private val server = localServer { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        exchange.sendResponseHeaders(status, -1)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("bookmarkBaseUrl" to server.baseUrl)) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun update(bookmarked: Boolean): Pair<Boolean?, String> {
        val result = runCatching {
            scope.getInstance(BookmarkRepository::class.java).updateBookmark("p1", "program", bookmarked).blockingGet()
        }.getOrNull()
        return result to received.poll(5, TimeUnit.SECONDS)!!
    }

    @Test
    fun repeatedRequestForTheSameContentSendsTheOppositeStateOfTheLastOneSent() {
        val (first, firstRequest) = update(true)
        val (second, secondRequest) = update(true)

        assertTrue(firstRequest, firstRequest.startsWith("PUT /") && firstRequest.contains("/bookmark "))
        assertEquals(true to """{"entityId":"p1","entityType":"program","subscribed":true}""", first to firstRequest.substringAfter("/bookmark "))
        assertEquals(false to """{"entityId":"p1","entityType":"program","subscribed":false}""", second to secondRequest.substringAfter("/bookmark "))
    }

    @Test
    fun failedRequestLeavesTheCacheSoTheNextRequestSendsTheStateAsked() {
        status = 500
        val (failed, _) = update(true)
        status = 204
        val (next, nextRequest) = update(true)

        assertEquals(null, failed)
        assertEquals(true to """{"entityId":"p1","entityType":"program","subscribed":true}""", next to nextRequest.substringAfter("/bookmark "))
    }
}
