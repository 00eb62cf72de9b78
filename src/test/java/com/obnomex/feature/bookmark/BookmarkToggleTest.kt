/*
 * Sends bookmark changes through BookmarkRepository to a recording server and checks the request
 * body for each change. The repository is expected to keep the last state it sent for each
 * content: asking for the same state twice sends the opposite state the second time, while a
 * failed request leaves that state as it was. Each test calls update in order and reads one
 * recorded request per call.
 */
package com.obnomex.feature.bookmark

import bookmark.BookmarkRepository
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RecordingServer

/** Bookmark changes through BookmarkRepository to the bookmark server, with the remote source's toggle cache. */
@RunWith(RobolectricTestRunner::class)
class BookmarkToggleTest {

    @get:Rule val services = RecordingServer("bookmarkBaseUrl")

    /**
     * Asks for one change on content "p1" and returns the result paired with the server's next
     * recorded request. runCatching turns an error into null, so a 500 gives (null, request) and
     * does not throw. The !! fails the test if no request arrives within 5 seconds.
     */
    private fun update(bookmarked: Boolean): Pair<Boolean?, String> {
        val result = runCatching {
            services.scope.getInstance(BookmarkRepository::class.java).updateBookmark("p1", "program", bookmarked).blockingGet()
        }.getOrNull()
        return result to services.received.poll(5, TimeUnit.SECONDS)!!
    }

    @Test
    fun repeatedRequestForTheSameContentSendsTheOppositeStateOfTheLastOneSent() {
        val (first, firstRequest) = update(true)
        val (second, secondRequest) = update(true)

        // The recorded line is "PUT /…/bookmark " followed by the body, so substringAfter keeps
        // only the JSON.
        assertTrue(firstRequest, firstRequest.startsWith("PUT /") && firstRequest.contains("/bookmark "))
        assertEquals(true to """{"entityId":"p1","entityType":"program","subscribed":true}""", first to firstRequest.substringAfter("/bookmark "))
        // The second call also asked for true, yet it sends false.
        assertEquals(false to """{"entityId":"p1","entityType":"program","subscribed":false}""", second to secondRequest.substringAfter("/bookmark "))
    }

    @Test
    fun failedRequestLeavesTheCacheSoTheNextRequestSendsTheStateAsked() {
        // The status must be set before the call it applies to.
        services.status.set(500)
        val (failed, _) = update(true)
        services.status.set(204)
        val (next, nextRequest) = update(true)

        assertEquals(null, failed)
        assertEquals(true to """{"entityId":"p1","entityType":"program","subscribed":true}""", next to nextRequest.substringAfter("/bookmark "))
    }
}
