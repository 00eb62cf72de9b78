package com.obnomex.feature.dalvitra

import android.os.Looper
import android.widget.RelativeLayout
import app.player.dai.BasePlayerWrapper
import app.queue.PlaybackQueue
import app.tag.MediaContent
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.component.layout.domain.core.model.player.Features
import com.obnomex.component.layout.domain.core.model.player.Images
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerDalviTraAdRequestUrlData
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import layout2.BagListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import player.content.SingleAssetContent
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.idleUntil

/**
 * The L-banner cue of a content in the replay queue: LBannerAdHandlerFactory reads the banner's request data from the
 * content's advertising entry, asks the VAST URL built from it (host, separators, targeting) for the first cue point
 * in the playback range, and gives the cue's position with the banner the non-linear ad describes. The queue item is
 * made as AddReplayQueueItemUseCase makes it. Once the engine's position reaches a loaded cue, the banner is shown on the
 * player screen, whose side view animator PlayerFragment hands to the player, and hidden again after its time; a click on
 * its logo lets the cue go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class LBannerCueTest {

    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        // The engine's stream request is answered with a stream of one 30-minute period, not kept.
        if (exchange.requestURI.path.endsWith(".mpd")) return@ServedScope """<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011"
            type="static" mediaPresentationDuration="PT30M" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
            <Period id="1"/></MPD>""".toByteArray().let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.write(it) }
        received.add(exchange.requestURI.toString())
        val body = """<?xml version="1.0" encoding="UTF-8"?><VAST version="4.0"><Ad id="b" sequence="1"><InLine><AdTitle>Banner</AdTitle>
            <Impression><![CDATA[http://127.0.0.1/seen]]></Impression><Creatives><Creative><NonLinearAds><NonLinear width="480" height="270">
            <StaticResource creativeType="image/png"><![CDATA[http://127.0.0.1/banner.png]]></StaticResource>
            <NonLinearClickThrough><![CDATA[http://127.0.0.1/go]]></NonLinearClickThrough></NonLinear></NonLinearAds></Creative></Creatives>
            </InLine></Ad></VAST>""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val server get() = services.server
    private val scope get() = services.scope

    private fun queueItem(advertising: Bag?, withBanner: Boolean = false): ReplayQueueItem {
        val media = Media(Images(null, null, null, null), emptyList(), listOf(Asset("${server.baseUrl}v.mpd", Quality.HD, null, "dash", "p", null)),
            Progress("", "", null, null), Features(false, false, null, true, null), 1_800_000, null, null)
        val item = MediaItem(null, null, "v-1", null, null, null, emptyList(), null, null, "Film", null, null, null, null, emptyList(), advertising, media)
        val content = MediaContent("video", "v-1", SingleAssetContent(media.assets.single()), item, LayoutCacheHandle("v-1", "video", "k"))
        val factory = scope.getInstance(ReplayQueueItem.Factory::class.java)
        return ReplayQueueItem(factory.deviceInfo, null, content, null, factory.playerConfig, factory.reporterCreator, factory.layoutCacheSupplier,
            null, scope.getInstance(BagListener::class.java, ReplaySessionManager::class.java.name), factory.playbackEventHandler,
            factory.getTrackPreferencesUseCase, null, factory.errorReporter, factory.heartbeatReporterFactory, factory.playerPictureInPictureTaggingPlan, null,
            factory.lBannerManager.get().takeIf { withBanner })
    }

    @Test
    fun theFirstCuePointInTheRangeIsRequestedAndGivesTheBanner() {
        val data = LBannerDalviTraAdRequestUrlData("${server.baseUrl}banner", "?", "&", linkedMapOf("pos" to "lb", "v" to "1"), listOf(600, 30, 120), 10)
        val handlers = scope.getInstance(LBannerAdHandlerFactory::class.java)

        val cue = runBlocking { handlers.loadCue(60_000L..900_000L, queueItem(Bag(setOf(data)))) }!!

        assertEquals("/banner?pos=lb&v=1", received.poll(5, TimeUnit.SECONDS))
        assertEquals(120_000L, cue.first)
        assertEquals("http://127.0.0.1/banner.png" to "http://127.0.0.1/go", cue.second.imageUrl to cue.second.clickThrough)
    }

    @Test
    fun noBannerWithoutRequestDataWithoutACuePointInTheRangeOrWhenTheAdServerCannotBeReached() {
        val data = LBannerDalviTraAdRequestUrlData("${server.baseUrl}banner", cuePointsInSeconds = listOf(30))
        val unreachable = LBannerDalviTraAdRequestUrlData("http://127.0.0.1:1/banner", cuePointsInSeconds = listOf(120))
        val handlers = scope.getInstance(LBannerAdHandlerFactory::class.java)

        assertEquals(null, runBlocking { handlers.loadCue(60_000L..900_000L, queueItem(Bag(setOf(data)))) })
        assertEquals(null, runBlocking { handlers.loadCue(60_000L..900_000L, queueItem(Bag(setOf(unreachable)))) })
        assertEquals(null, runBlocking { handlers.loadCue(0L..900_000L, queueItem(null)) })
        assertEquals(null, received.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aLoadedCueIsShownOnThePlayerScreenOnceThePlaybackReachesIt() {
        // The range the manager loads cues in, from the position it is told; the engine's DRM set-up reads its server's address.
        applyConfig(scope, mapOf("playerLBannerLoadingRange" to """{"startInMillis":0,"endInMillis":900000}""", "drmServerBaseUrl" to server.baseUrl))
        val data = LBannerDalviTraAdRequestUrlData("${server.baseUrl}banner", cuePointsInSeconds = listOf(120))
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java).setup().get().playerFragment!!.mediaPlayer!!
        val item = queueItem(Bag(setOf(data)), withBanner = true)
        val manager = item.lBannerManager as LBannerManagerImpl
        // Played by the player's queue, which binds its item: the progress ticks of the engine, which plays the served
        // stream, reach the banner manager, which asks for the banner.
        PlaybackQueue().apply { addItem(item); playerSession = player; play() }
        val engine = item.boundPlayer as BasePlayerWrapper
        idleUntil { manager.currentCue != null }
        // The cue's time comes while the content plays.
        idleUntil { engine.getPlayer()!!.isPlaying }
        engine.statusListeners.forEach { it.onPlaybackPosition(engine, 120_000L) }

        // The picture moves into the L: the player's layout is inset above the banner's bottom band.
        val views = player.viewHolder!!
        assertTrue(views.rootView.height > 0)
        assertEquals(Math.round(views.rootView.height * 0.2222).toInt(), (views.hostLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin)
        // A click on the shown logo lets the cue go (the next tick loads again).
        views.logoView.performClick()
        assertNull(manager.currentCue)

        // Once the banner's time (10 s, whatever the position) has passed, it is hidden again: the picture goes back to
        // the full screen; half way it still shows. The time counts from the banner job's start on the main looper, which
        // a frame may hold back: the job is followed to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        assertEquals(Math.round(views.rootView.height * 0.2222).toInt(), (views.hostLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_001))
        idleUntil { manager.bannerJob?.isCompleted == true }
        assertEquals(0, (views.hostLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin)
    }
}
