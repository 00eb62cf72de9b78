package com.obnomex.feature.player

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di3.TrackingDispatcher
import app.player.dai.BasePlayerWrapper
import callbacks.LayoutListener
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import com.obnomex.tornado.player.widget.PlayPauseButton
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.goOnline
import testing.idleUntil
import testing.respondJson

/**
 * A replay opened as a home item's click opens it: the player screen loads the video's layout, queues its player block's
 * item with the asset the player parameters take, and once the engine has prepared the served stream the replay queue
 * item shows the replay control (the ScopedBinding the TV control module binds) with the content's title; the load ends
 * without a crash. The control's play/pause button (the remote's centre key) pauses the engine; hiding the paused
 * control (the remote's back) arms the pause ad, which, after its delay, is asked of the app's ad provider (the ad
 * stand-in never fills it), while hiding the control of the playing replay asks none; pressing the button again resumes
 * the engine under the same control. The start of the content's playback is tagged once. Without the ads loader,
 * the content's VMAP midroll is loaded ahead of its offset, handed to the item on the main thread, and played once the
 * content reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class ReplayControlTest {

    private val video = """{"itemType":"video","itemContent":{"id":"v-1","title":"Film","secondaryActions":[],"pictos":[],
        "action":{"label":null,"picto":null,"target":{"type":"app","value_app":{"reference":"play","section":"main"}},"analytics":null},
        "advertising":{"gam":{"adUnitId":"/pause","targeting":{"pos":"pause"}},"dalviTra":{"host":"BASE/vmap"}},
        "video":{"images":{"jingle":null,"ad_jingle":null,"ad_slate":null,"storyboard":null},"chapters":[],
        "assets":[{"reference":"BASE/v.mpd","quality":"hd","drm":null,"format":"dash","provider":"p","container":null}],
        "progress":{"startTitle":"","endTitle":"","tcResume":null,"live":null},"features":{"chromecast":false,"exportable":false,
        "startOver":null,"preferences":null},"duration":1800,"originalLanguage":null,"persistentPictos":null}}}"""
    // A stream of one 30-minute period.
    private val stream = """<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static"
        mediaPresentationDuration="PT30M" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011"><Period id="1"/></MPD>"""
    // The content's ad breaks: a preroll and a midroll at 10 minutes, each one linear ad.
    private val vmap = """<?xml version="1.0"?><VMAP version="1.0">
        <AdBreak timeOffset="start" breakType="linear"><AdSource><AdTagURI>BASE/vast/pre</AdTagURI></AdSource></AdBreak>
        <AdBreak timeOffset="00:10:00.000" breakType="linear"><AdSource><AdTagURI>BASE/vast/mid</AdTagURI></AdSource></AdBreak></VMAP>"""
    private val vast = """<?xml version="1.0"?><VAST version="3.0"><Ad id="1" sequence="1"><InLine><AdSystem>s</AdSystem><AdTitle>Spot</AdTitle>
        <Creatives><Creative><Linear><Duration>00:00:10</Duration><MediaFiles><MediaFile delivery="progressive" type="video/mp4"
        width="640" height="360" bitrate="500">BASE/spot.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"""
    private val adRequests = LinkedBlockingQueue<String>()

    @get:Rule val services = ServedScope("layoutBaseUrl", "drmServerBaseUrl", config = mapOf("playerPauseAdEnabled" to "1",
        "playerParameters" to """[{"type":"dash","sortIndex":1}]""")) { exchange ->
        when {
            exchange.requestURI.path.endsWith("/v-1/layout") -> exchange.respondJson("""{"blocks":[{"type":"bffPaginated","id":"player",
                "content":{"theme":{"colorScheme":"dark"},"title":{"long":"player","short":"player"},"blockTemplateId":"HorizontalList",
                "contentTemplateId":"Player","pagination":{"itemsPerPage":1,"totalItems":1},"items":[${video.replace("BASE/", "http://127.0.0.1:${exchange.localAddress.port}/")}]}}],
                "entity":{"id":"v-1","type":"video","metadata":{"code":"v-1","title":"Film"}},
                "layout":{"id":"v-1","section":"main","theme":{},"title":"Film","branding":{}}}""")
            exchange.requestURI.path.endsWith("/v.mpd") -> stream.toByteArray().let {
                exchange.sendResponseHeaders(200, it.size.toLong())
                exchange.responseBody.write(it)
            }
            exchange.requestURI.path.endsWith("/vmap") || exchange.requestURI.path.startsWith("/vast/") -> {
                adRequests.add(exchange.requestURI.path)
                (if (exchange.requestURI.path == "/vmap") vmap else vast).replace("BASE/", "http://127.0.0.1:${exchange.localAddress.port}/")
                    .toByteArray().let {
                        exchange.sendResponseHeaders(200, it.size.toLong())
                        exchange.responseBody.write(it)
                    }
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }
    private val adEvents = LinkedBlockingQueue<String>()
    // The player's ad tags and its layout tags (the start of a content's playback among them).
    private val adPlan = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerAdTaggingPlan::class.java, LayoutListener::class.java)) { _, method, args ->
        adEvents.add("${method.name} ${args?.firstOrNull()}")
        null
    }
    private val crashes = CopyOnWriteArrayList<Throwable>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun removePlan() {
        TrackingDispatcher.taggingPlans.removeIf { it === adPlan }
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /** The replay, opened as a home item's click opens it, once its control shows. */
    private fun openReplay(): MediaPlayerActivity {
        TrackingDispatcher.addTaggingPlan(adPlan)
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes.add(error) }
        val application = RuntimeEnvironment.getApplication()
        goOnline(application)
        val intent = Intent(application, MediaPlayerActivity::class.java)
            .putExtra(MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))
        val activity = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        idleUntil { activity.playerFragment!!.mediaPlayer!!.currentRenderer is TvReplayControl }
        return activity
    }

    private fun engine(activity: MediaPlayerActivity) =
        (activity.playerFragment!!.mediaPlayer!!.queue!!.currentItem as ReplayQueueItem).boundPlayer as BasePlayerWrapper

    @Test
    fun theReplayControlShowsTheContentAndPausingAsksForThePauseAd() {
        val activity = openReplay()
        val player = activity.playerFragment!!.mediaPlayer!!

        assertTrue(player.currentRenderer is TvReplayControl)
        val views = player.viewHolder!!
        assertTrue(texts(views.centerContainer).contains("Film"))
        // The load's end hides the loading indicator.
        idleUntil { views.loadingIndicator.visibility == View.GONE }
        assertEquals(emptyList<Throwable>(), crashes.toList())

        val engine = engine(activity)
        val playPause = find(views.centerContainer, PlayPauseButton::class.java)!!
        playPause.performClick()
        assertEquals(false, engine.getPlayer()!!.playWhenReady)
        // The remote's back hides the paused control.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper(2_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(adEvents.toString(), "trackLoad pause" in adEvents)

        playPause.performClick()
        assertEquals(true, engine.getPlayer()!!.playWhenReady)
        assertTrue(player.currentRenderer is TvReplayControl)
    }

    /** The replay with the content queue's own ad breaks, once the content plays and its position ticks reach the item. */
    private fun playWithBreaks(): ReplayQueueItem {
        TrackingDispatcher.addTaggingPlan(adPlan)
        val server = services.server
        // Without the ads loader (the default), the breaks are the content queue's own ad queues.
        applyConfig(services.scope, mapOf("layoutBaseUrl" to server.baseUrl, "drmServerBaseUrl" to server.baseUrl,
            "playerParameters" to """[{"type":"dash","sortIndex":1}]""", "chaprollOn" to "1"))
        val application = RuntimeEnvironment.getApplication()
        goOnline(application)
        val intent = Intent(application, MediaPlayerActivity::class.java)
            .putExtra(MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get().playerFragment!!.mediaPlayer!!
        idleUntil { player.currentRenderer is TvReplayControl }
        val item = player.queue!!.currentItem as ReplayQueueItem
        idleUntil { item.playerEventListener in (item.boundPlayer as BasePlayerWrapper).statusListeners }
        return item
    }

    @Test
    fun theMidrollPlaysWhenTheContentReachesItsOffset() {
        val item = playWithBreaks()
        val engine = item.boundPlayer as BasePlayerWrapper

        engine.seekTo(595_000)
        // Five seconds ahead, the midroll is asked and waits for the content to reach its offset.
        idleUntil { item.currentQueue != null }
        assertEquals("/vast/mid", adRequests.lastOrNull())
        assertFalse(item.hasActiveQueue())
        idleUntil { "trackResume midroll" in adEvents }
        assertTrue(adEvents.toString(), "trackResume midroll" in adEvents)
        assertTrue(engine.position >= 599_000)
    }

    @Test
    fun theLoadedMidrollIsHandedToTheItemOnTheMainThread() {
        val item = playWithBreaks()

        (item.boundPlayer as BasePlayerWrapper).seekTo(595_000)
        idleUntil { "/vast/mid" in adRequests }
        // The midroll is loaded off the main thread; while the main thread does not run, the item is left as it was.
        Thread.sleep(2_000)
        assertNull(item.currentQueue)
        idleUntil { item.currentQueue != null }
        assertFalse(item.hasActiveQueue())
    }

    @Test
    fun hidingTheControlWhileTheReplayPlaysAsksNoPauseAd() {
        val activity = openReplay()
        val engine = engine(activity)
        idleUntil { engine.getPlayer()!!.isPlaying }

        // The remote's back hides the control of the playing replay.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper(2_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(engine.getPlayer()!!.isPlaying)
        assertTrue(adEvents.toString(), "trackLoad pause" !in adEvents)
    }

    @Test
    fun thePlayingReplaysStartIsTaggedOnceThroughAPauseAndAResume() {
        val activity = openReplay()
        val engine = engine(activity)
        idleUntil { "onCarouselSwiped video" in adEvents }

        val playPause = find(activity.playerFragment!!.mediaPlayer!!.viewHolder!!.centerContainer, PlayPauseButton::class.java)!!
        playPause.performClick()
        playPause.performClick()
        idleUntil { engine.getPlayer()!!.isPlaying }
        assertEquals(listOf("onCarouselSwiped video"), adEvents.filter { it.startsWith("onCarouselSwiped") })
    }

    @Test
    fun anAudioItemIsQueuedAndBoundWithoutPlayerAnalytics() {
        val application = RuntimeEnvironment.getApplication()
        goOnline(application)
        val intent = Intent(application, MediaPlayerActivity::class.java)
            .putExtra(MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem.LayoutMediaPlayerItem("main", "audio", "v-1"))
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get().playerFragment!!.mediaPlayer!!
        // The player analytics are off (no NPAW configured), so the item has no analytics adapter.
        idleUntil { (player.queue?.currentItem as? AudioQueueItem)?.boundPlayer != null }
        assertTrue((player.queue!!.currentItem as AudioQueueItem).boundPlayer is BasePlayerWrapper)
    }

    @Test
    fun anAudioItemStartsAtTheBeginningOfItsMedia() {
        val application = RuntimeEnvironment.getApplication()
        goOnline(application)
        val intent = Intent(application, MediaPlayerActivity::class.java)
            .putExtra(MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem.LayoutMediaPlayerItem("main", "audio", "v-1"))
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get().playerFragment!!.mediaPlayer!!
        idleUntil { (player.queue?.currentItem as? AudioQueueItem)?.boundPlayer != null }
        val engine = (player.queue!!.currentItem as AudioQueueItem).boundPlayer as BasePlayerWrapper
        idleUntil { engine.getPlayer()!!.isPlaying }

        // The media lasts 1800 s; with no resume point its playback starts at the beginning.
        assertTrue(engine.position.toString(), engine.position < 60_000)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
