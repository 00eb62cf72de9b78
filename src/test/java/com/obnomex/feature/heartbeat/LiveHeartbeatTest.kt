/*
 * Drives the live heartbeat session manager against a served heartbeat endpoint and checks what it
 * posts and what it hands back. Each request's path and body are recorded. A session_live request
 * is answered with a session id, and any other request with a refusal carrying too_many_streams.
 * The test feeds the manager bags and waits for its session to be stored. It then reports a player
 * tick and reads the refusal from the manager's sink.
 */
package com.obnomex.feature.heartbeat

import app.heartbeat5.NotAllowed
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData
import com.obnomex.feature.heartbeat.domain.manager.LiveHeartbeatSessionManager
import com.obnomex.feature.player.domain.session.LiveSessionManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import layout2.BagListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ServedScope

/**
 * A live channel's heartbeat, through the live session manager the heartbeat module binds: the session opens on the
 * channel's heartbeat bag, each player tick is reported, and a "not allowed" answer (too many streams) reaches the
 * player.
 */
@RunWith(RobolectricTestRunner::class)
class LiveHeartbeatTest {

    /**
     * Entries are "path body", polled with timeouts so a missing request fails the test rather
     * than blocking it.
     */
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("heartbeatBaseUrl") { exchange ->
        val path = exchange.requestURI.path
        received.add("$path ${exchange.requestBody.readBytes().decodeToString()}")
        // session_live gets the session id s-1, which later reports must carry; every other path
        // gets a view answer with allowed false.
        val body = (if (path.endsWith("/session_live")) """{"sessionId":"s-1"}"""
        else """{"view_information":{"csl":{"allowed":false,"error_code":"too_many_streams"}}}""").toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * Only the channel code varies; the other session fields are fixed so the posted bodies can be
     * matched.
     */
    private fun bag(channelCode: String?) =
        Bag(setOf(HeartbeatData(HeartbeatSessionData("svc", channelCode, null, null, null, null, null, "prog-1", "uid-1", "gigya", null))))

    @Test
    fun channelBagOpensASessionWhoseTicksAreReportedAndARefusalReachesThePlayer() {
        // Fetched through the BagListener binding named after LiveSessionManager, then cast so the
        // test can reach its sink, session and tick method.
        val manager = scope.getInstance(BagListener::class.java, LiveSessionManager::class.java.name) as LiveHeartbeatSessionManager
        val answers = LinkedBlockingQueue<Any?>()
        // The sink collects whatever the manager passes on, here the refusal.
        manager.sink = { answers.add(it) }

        // A bag with no channel code must open no session, so nothing may reach the server within
        // one second.
        manager.accept(bag(channelCode = null))
        assertNull(received.poll(1, TimeUnit.SECONDS))

        manager.accept(bag(channelCode = "ch-1"))
        val session = received.poll(5, TimeUnit.SECONDS)!!
        // The session request goes to notify/session_live with clipType live and the bag's channel
        // code.
        assertTrue(session, session.matches(Regex("""/platforms/[^/]+/notify/session_live \{.*"clipType":"live".*"channelCode":"ch-1".*""")))
        val until = System.currentTimeMillis() + 10_000
        // A tick can only be reported with the stored session, so this waits up to ten seconds for
        // the answer to be kept.
        while (manager.session == null && System.currentTimeMillis() < until) Thread.sleep(10)

        manager.onPlayerTick(10_000, 3_000_000, 4_000, 60_000, "seg-1.ts", 0)
        val report = received.poll(5, TimeUnit.SECONDS)!!
        // The view report carries the session id from the answer, starts at sequence number 0 and
        // names the tick's segment file.
        assertTrue(report, report.matches(Regex("""/platforms/[^/]+/notify/view_live \{"sessionId":"s-1",.*"sequenceNumber":0,"file":"seg-1.ts",.*"channelCode":"ch-1"}""")))
        // The main looper is idled until the sink gets an answer or the deadline passes, since the
        // answer is passed on through it.
        while (answers.isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // The too_many_streams code from the view answer reaches the sink as NotAllowed.
        assertEquals(NotAllowed("too_many_streams"), answers.poll())
    }
}
