/*
 * Plays a replay through the player's queue and checks the heartbeat requests it sends to a served
 * heartbeat endpoint. The handler records every request except the stream's .mpd. It answers
 * notify/session with the session id r-1, views with an allowed answer, and the .mpd with a static
 * 30-minute DASH manifest. The test builds a media item whose action carries the heartbeat bag and
 * hands that bag to the replay session manager. It then builds a ReplayQueueItem from the
 * factory's parts and waits for the session. Finally it plays the item on a MediaPlayerActivity's
 * player and checks the first view and a later one with a time code. MediaDrm is shadowed with
 * DeviceMediaDrm for the engine.
 */
package com.obnomex.feature.heartbeat

import app.heartbeat4.HeartbeatTracker
import app.player.dai.BasePlayerWrapper
import app.queue.PlaybackQueue
import app.tag.MediaContent
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.component.layout.domain.core.model.player.Features
import com.obnomex.component.layout.domain.core.model.player.Images
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import layout2.BagListener
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import player.content.SingleAssetContent
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.baseUrl
import testing.idleUntil

/**
 * A replay in the player notifies the heartbeat server: the replay session manager opens the session on the content's
 * heartbeat bag as AddReplayQueueItemUseCase queues the item, and the heartbeat reporter among the item's sub-components,
 * attached to the content player as reload attaches them, reports the view while the engine plays the content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class ReplayHeartbeatTest {

    private val received = LinkedBlockingQueue<String>()
    /**
     * Heartbeat reporting is switched on through the playerHeartbeatEnabled config; the DRM base
     * URL points at the same server.
     */
    @get:Rule val services = ServedScope("heartbeatBaseUrl", "drmServerBaseUrl", config = mapOf("playerHeartbeatEnabled" to "1")) { exchange ->
        val path = exchange.requestURI.path
        // The engine's stream request is answered, not kept.
        if (!path.endsWith(".mpd")) received.add("$path ${exchange.requestBody.readBytes().decodeToString()}")
        // Requests are told apart by path ending: the manifest, the session request, and anything
        // else as a view.
        val body = (if (path.endsWith(".mpd")) stream
        else if (path.endsWith("/session")) """{"sessionId":"r-1"}"""
        else """{"view_information":{"csl":{"allowed":true,"error_code":""}}}""").toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    // A stream of one 30-minute period.
    private val stream = """<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static"
        mediaPresentationDuration="PT30M" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011"><Period id="1"/></MPD>"""
    private val server get() = services.server
    private val scope get() = services.scope

    @Test
    fun aPlayingReplayOpensItsSessionAndReportsItsViews() {
        // The clip id 42 and video id vid-1 are what the session and view bodies are matched
        // against.
        val bag = Bag(setOf(HeartbeatData(HeartbeatSessionData("svc", null, "tv", "vid-1", "replay", 42, 1_800, "prog-1", "uid-1", "gigya", null))))
        // A single DASH asset at the served manifest, which the engine fetches from this server.
        val media = Media(Images(null, null, null, null), emptyList(), listOf(Asset("${server.baseUrl}v.mpd", Quality.HD, null, "dash", "p", null)),
            Progress("", "", null, null), Features(false, false, null, true, null), 1_800, null, null)
        // The heartbeat bag travels as the action's analytics, which is what the session manager
        // receives below.
        val item = MediaItem(Action(null, null, Target.Layout("main", "video", "v-1"), bag), null, "v-1", null, null, null, emptyList(), null, null,
            "Film", null, null, null, null, emptyList(), null, media)
        val content = MediaContent("video", "v-1", SingleAssetContent(media.assets.single()), item, LayoutCacheHandle("v-1", "video", "k"))
        // The factory only supplies the queue item's dependencies; the item is built directly so
        // it uses the session manager the test holds.
        val factory = scope.getInstance(ReplayQueueItem.Factory::class.java)
        // The named BagListener binding for the replay session manager, the same object passed to
        // the queue item.
        val sessionManager = scope.getInstance(BagListener::class.java, ReplaySessionManager::class.java.name)

        // Handing over the bag opens the session before anything plays.
        sessionManager.accept(item.action?.analytics)
        val queueItem = ReplayQueueItem(factory.deviceInfo, null, content, null, factory.playerConfig, factory.reporterCreator, factory.layoutCacheSupplier,
            null, sessionManager, factory.playbackEventHandler, factory.getTrackPreferencesUseCase, null, factory.errorReporter,
            factory.heartbeatReporterFactory, factory.playerPictureInPictureTaggingPlan, null)

        // The first recorded request must be the session request, since manifests are never
        // recorded and nothing plays yet.
        val session = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(session, session.matches(Regex("""/platforms/[^/]+/notify/session \{.*"clipId":42.*"videoId":"vid-1".*""")))
        val until = System.currentTimeMillis() + 10_000
        // View reports need the session id, so this waits up to ten seconds until the tracker has
        // stored it.
        while ((sessionManager as HeartbeatTracker).session == null && System.currentTimeMillis() < until) Thread.sleep(10)

        // Played by the player's queue: the item's reload attaches its sub-components to the engine, which plays the
        // served stream.
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java).setup().get().playerFragment!!.mediaPlayer!!
        // The queue gets the item and the activity's player, and play starts the item on it.
        PlaybackQueue().apply { addItem(queueItem); playerSession = player; play() }

        // Waits for the first view report to be recorded.
        idleUntil { received.isNotEmpty() }
        val view = received.poll()!!
        // The first view uses session id r-1 and sequence number 0, and ends with the bag's clip
        // id.
        assertTrue(view, view.matches(Regex("""/platforms/[^/]+/notify/view \{"sessionId":"r-1",.*"sequenceNumber":0,.*"clipId":42}""")))
        // Once the content has played for the reporting period (30 s), a view reports its time code (in seconds).
        idleUntil { (queueItem.boundPlayer as BasePlayerWrapper).getPlayer()!!.isPlaying }
        // 31 seconds of looper time passes the reporting period by one second.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        // tc from 30 to 39 is accepted, since 31 seconds of looper time puts the time code in that
        // range.
        val period = Regex("""/platforms/[^/]+/notify/view \{"sessionId":"r-1",.*"tc":3\d,.*""")
        idleUntil { received.any { it.matches(period) } }
        // On failure, the message lists every request still recorded.
        assertTrue(received.toString(), received.any { it.matches(period) })
    }
}
