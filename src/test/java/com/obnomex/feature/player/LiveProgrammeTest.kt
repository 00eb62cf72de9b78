/*
 * Checks under Robolectric how a live channel's queue item moves between programmes and reports
 * heartbeats, against a local server from ServedScope that records request paths. Each test builds
 * programmes whose start and end are epoch seconds set around the current clock, and wraps them in
 * a LiveQueueItem from the scope's factory. Progress reaches the item in one of two ways: directly
 * through liveItemUpdate on an IO coroutine, or through the status listeners of the engine that
 * the queue binds after reload. Assertions read the item's current media item, the paths recorded
 * in `received`, and the views of the player screen.
 */
package com.obnomex.feature.player

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.liveItemUpdate
import app.layout.json.LayoutJsonAdapters
import app.player4.Prepared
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
import com.obnomex.component.layout.domain.core.model.player.Live
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData
import com.obnomex.feature.heartbeat.domain.manager.LiveHeartbeatSessionManager
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.domain.session.LiveSessionManager
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.feature.player.presentation.tv.control.live.TvLiveControl
import com.squareup.moshi.Moshi
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import layout2.BagListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowWebView
import player.base.BasePlayer
import player.content.SingleAssetContent
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.goOnline
import testing.idleUntil
import testing.respondJson

/**
 * A live channel in the player follows its programmes: the update that each progress tick of the live queue item starts
 * takes the next programme of the channel's player block once the current one has ended (the item's media session shows
 * it), and asks the channel's layout again when its last known programme ends within 30 seconds; its heartbeat session
 * opens once, and each progress tick of the same programme is a view of it. The item is made as AddLiveQueueItemUseCase
 * makes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class LiveProgrammeTest {

    /**
     * Filled by the server handler and drained by the tests, so each path is read at most once, in
     * arrival order; a null poll within its timeout means no such request arrived.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * The session_live path gets a session id and the view_live path gets view information; every
     * other path, the channel's layout request included, gets a 500 with no body, so a layout
     * reload shows up only as its recorded path.
     */
    @get:Rule val services = ServedScope("layoutBaseUrl", "drmServerBaseUrl") { exchange ->
        // The layout and heartbeat requests are kept; the engine's stream request is not.
        val path = exchange.requestURI.path
        path.takeUnless { it.endsWith(".mpd") }?.let { received.add(it) }
        when {
            path.endsWith("/session_live") -> exchange.respondJson("""{"sessionId":"s-1"}""")
            path.endsWith("/view_live") -> exchange.respondJson("""{"view_information":{"csl":{"allowed":true}}}""")
            else -> exchange.sendResponseHeaders(500, -1)
        }
    }
    private val server get() = services.server
    /**
     * Initialising this field calls goOnline on the application once per test instance, before any
     * test body runs.
     */
    private val scope = services.scope.also { goOnline(RuntimeEnvironment.getApplication()) }

    /**
     * The id is passed in two positions, and the first test reads it back as the playback title.
     * Each programme has exactly one asset, the server's live.mpd, and its Live bounds are epoch
     * seconds.
     */
    private fun programme(id: String, startSeconds: Long, endSeconds: Long, thirdParties: Bag? = null) =
        MediaItem(null, null, id, null, null, null, emptyList(), null, null, id, null, null, null, thirdParties, emptyList(), null,
            Media(Images(null, null, null, null), emptyList(), listOf(Asset("${server.baseUrl}live.mpd", Quality.HD, null, "dash", "p", null)),
                Progress("", "", null, Live(startSeconds, endSeconds)), Features(false, false, null, true, null), null, null, null))

    /** The channel's live item on [programmes], the player block's items that reload reads from the cached layout. */
    private fun liveItem(vararg programmes: MediaItem, sessionManager: BagListener = scope.getInstance(BagListener::class.java, LiveSessionManager::class.java.name)): LiveQueueItem {
        // The content is built from the first programme's only asset; single() throws unless there
        // is exactly one, which programme() provides. The cache handle's "ch-1" is what the reload
        // path is later checked for.
        val content = MediaContent("live", "ch-1", SingleAssetContent(programmes.first().media.assets.single()), programmes.first(),
            LayoutCacheHandle("ch-1", "live", "k"))
        // After the factory makes the item, its mediaItems are replaced by every given programme,
        // so the update chooses among all of them.
        return scope.getInstance(LiveQueueItem.Factory::class.java)
            .create(content, null, null, sessionManager, false)
            .also { it.mediaItems = programmes.toList() }
    }

    /**
     * positionMs is an epoch time in milliseconds, compared against the programmes' Live bounds.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun tick(item: LiveQueueItem, positionMs: Long) {
        val update = GlobalScope.launch(Dispatchers.IO) { liveItemUpdate(item, positionMs) }
        // Waiting for the job to complete means the assertions after a tick see the update's
        // result.
        idleUntil { update.isCompleted }
    }

    @Test
    fun theNextProgrammeIsTakenWhenTheCurrentOneEndsAndTheChannelIsAskedAgainNearItsLastEnd() {
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // First ran from an hour ago until a minute ago; second starts where first ends and runs
        // for another hour.
        val first = programme("p-1", now - 3600, now - 60)
        val second = programme("p-2", now - 60, now + 3600)
        val item = liveItem(first, second)

        // A tick at now-120 s falls inside first's span (now-3600 to now-60), so first stays
        // current.
        tick(item, TimeUnit.SECONDS.toMillis(now - 120))
        assertSame(first, item.mediaItem)
        // The progress tick of the engine that plays the item (as the player's queue binds it) starts the update.
        PlaybackQueue().apply { addItem(item); playerSession = MediaPlayerImpl(scope, RuntimeEnvironment.getApplication()) }
        item.reload()
        val engine = item.boundPlayer as BasePlayer
        // Position now is past first's end at now-60, so the update started by this tick takes
        // second.
        engine.statusListeners.forEach { it.onPlaybackPosition(engine, TimeUnit.SECONDS.toMillis(now)) }
        idleUntil { item.mediaItem === second }
        assertSame(second, item.mediaItem)
        assertEquals("p-2", item.playbackState.title)
        // Second ends an hour away, far outside the 30-second window, so no layout request is
        // made.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        // P-3 ends 10 s after now, inside the 30-second window, so a tick at now keeps p-3 current
        // and asks for the channel layout again.
        val ending = programme("p-3", now - 60, now + 10)
        val nearEnd = liveItem(first, ending)
        tick(nearEnd, TimeUnit.SECONDS.toMillis(now))
        // The !! fails the test if nothing is recorded within 5 s.
        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.contains("/live/ch-1"))
        assertSame(ending, nearEnd.mediaItem)
    }

    @Test
    fun theChannelOpensOneHeartbeatSessionWhichTheProgressTicksReportAsViews() {
        // Points DRM and heartbeat requests at the local server and turns the player heartbeat on.
        applyConfig(scope, mapOf("drmServerBaseUrl" to server.baseUrl, "heartbeatBaseUrl" to server.baseUrl, "playerHeartbeatEnabled" to "1"))
        val heartbeat = Bag(setOf(HeartbeatData(HeartbeatSessionData("svc", "ch-1", null, null, null, null, null, "prog-1", "uid-1", "gigya", null))))
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The heartbeat Bag rides on the programme's action; copy keeps the programme's Live
        // bounds.
        val news = programme("p-1", now - 60, now + 3600).copy(action = Action(null, null, Target.Url("https://example.com/"), heartbeat))
        // The cast fails unless the listener bound under LiveSessionManager's name is a
        // LiveHeartbeatSessionManager.
        val manager = scope.getInstance(BagListener::class.java, LiveSessionManager::class.java.name) as LiveHeartbeatSessionManager
        val item = liveItem(news, sessionManager = manager)
        PlaybackQueue().apply { addItem(item); playerSession = MediaPlayerImpl(scope, RuntimeEnvironment.getApplication()) }
        item.reload()
        // The first request after reload must be the session opening.
        assertTrue(received.poll(5, TimeUnit.SECONDS)!!.endsWith("/notify/session_live"))
        // The ticks wait until the manager holds the session, so every view refers to it.
        idleUntil { manager.session != null }

        // The engine's progress ticks (as its status loop gives them) carry the same programme: each is a view of the session.
        val engine = item.boundPlayer as BasePlayer
        // Each position is polled for before the next tick, so a missing or extra request fails at
        // its own iteration.
        for (position in listOf(40_000L, 80_000L)) {
            engine.statusListeners.forEach { it.onPlaybackPosition(engine, position) }
            val view = received.poll(5, TimeUnit.SECONDS)
            assertTrue("$view", view!!.endsWith("/notify/view_live"))
        }
    }

    @Test
    fun theLiveControlShowsTheProgrammeAndStartsItsOverlayOnceTheEngineIsPrepared() {
        // The overlay is on by the app-launch; the engine's overlay plugin is made when the player screen makes its engine.
        applyConfig(scope, mapOf("drmServerBaseUrl" to server.baseUrl, "playerIxleLorEnabled" to "1", "playerIxleLorConfig" to """{"account_id":"acc-1","env":"prod"}"""))
        // Sets the package that WebView reports as current under Robolectric, before the player
        // screen is built.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java).setup().get().playerFragment!!.mediaPlayer!!
        // The Bag is parsed with the layout's own Moshi adapters, so the ixleLor entry takes the
        // same form it has when it comes from layout JSON.
        val thirdParties = Moshi.Builder().also { LayoutJsonAdapters.registerAdapters(it) }.build().adapter(Bag::class.java)
            .fromJson("""{"ixleLor":{"programId":"prog-1","projectId":"mobile-1","tvProjectId":"tv-1"}}""")!!
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val item = liveItem(programme("Le journal", now - 60, now + 3600, thirdParties))
        PlaybackQueue().apply { addItem(item); playerSession = player }
        item.reload()
        val engine = item.boundPlayer as BasePlayer

        // Setting Prepared directly makes the control show without any stream having played.
        engine.updateStatus(Prepared)

        assertTrue(player.currentRenderer is TvLiveControl)
        val views = player.viewHolder!!
        assertTrue(texts(views.centerContainer).contains("Le journal"))
        assertTrue(views.topContainer.getChildAt(0) is webview.PluginWebView)
    }

    /**
     * Collects TextView texts depth-first through every nested ViewGroup.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
