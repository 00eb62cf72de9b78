package com.obnomex.feature.player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di3.TrackingDispatcher
import app.layout.json.LayoutJsonAdapters
import app.player.dai.BasePlayerWrapper
import app.player4.Prepared
import app.queue.PlaybackQueue
import app.tag.MediaContent
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.component.layout.domain.core.model.player.Features
import com.obnomex.component.layout.domain.core.model.player.Images
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import layout2.BagListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import player.base.BasePlayer
import player.content.SingleAssetContent
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.baseUrl

/**
 * A replay on the player screen: once the engine is prepared, the replay queue item shows the replay control (the
 * ScopedBinding the TV control module binds) with the content's title. Pausing through the item's media session
 * callback (the remote's pause key) pauses the engine and arms the pause ad, which, after its delay, is asked of the
 * app's ad provider (the ad stand-in never fills it); playing again resumes the engine under the same control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class ReplayControlTest {

    @get:Rule val services = ServedScope("drmServerBaseUrl", config = mapOf("playerPauseAdEnabled" to "1")) { exchange ->
        exchange.sendResponseHeaders(404, -1)
    }
    private val server get() = services.server
    private val scope get() = services.scope
    private val adEvents = LinkedBlockingQueue<String>()
    private val adPlan = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerAdTaggingPlan::class.java)) { _, method, args ->
        adEvents.add("${method.name} ${args?.firstOrNull()}")
        null
    }

    @After
    fun removePlan() {
        TrackingDispatcher.taggingPlans.removeIf { it === adPlan }
    }

    @Test
    fun theReplayControlShowsTheContentAndPausingAsksForThePauseAd() {
        TrackingDispatcher.addTaggingPlan(adPlan)
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java).setup().get().playerFragment!!.mediaPlayer!!
        val advertising = Moshi.Builder().also { LayoutJsonAdapters.registerAdapters(it) }.build().adapter(Bag::class.java)
            .fromJson("""{"gam":{"adUnitId":"/pause","targeting":{"pos":"pause"}}}""")!!
        val media = Media(Images(null, null, null, null), emptyList(), listOf(Asset("${server.baseUrl}v.mpd", Quality.HD, null, "dash", "p", null)),
            Progress("", "", null, null), Features(false, false, null, true, null), 1_800, null, null)
        val mediaItem = MediaItem(null, null, "v-1", null, null, null, emptyList(), null, null, "Film", null, null, null, null, emptyList(), advertising, media)
        val content = MediaContent("video", "v-1", SingleAssetContent(media.assets.single()), mediaItem, LayoutCacheHandle("v-1", "video", "k"))
        val factory = scope.getInstance(ReplayQueueItem.Factory::class.java)
        val item = ReplayQueueItem(factory.deviceInfo, null, content, null, factory.playerConfig, factory.playbackTracker, factory.playbackStateStore,
            null, scope.getInstance(BagListener::class.java, ReplaySessionManager::class.java.name), factory.playbackEventHandler,
            factory.getTrackPreferencesUseCase, null, factory.errorReporter, factory.pauseAdHandlerFactory, factory.playbackStateSaver, null)
        // Bound as the player's queue binds its item; the engine reports that it is prepared.
        PlaybackQueue().apply { addItem(item); playerSession = player }
        item.reload()
        val engine = item.boundPlayer as BasePlayer
        engine.updateStatus(Prepared)

        assertTrue(player.currentRenderer is TvReplayControl)
        assertTrue(texts(player.viewHolder!!.centerContainer).contains("Film"))

        item.listener.onPause()
        assertEquals(false, (engine as BasePlayerWrapper).getPlayer()!!.playWhenReady)
        ShadowLooper.idleMainLooper(2_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(adEvents.toString(), "trackLoad pause" in adEvents)

        item.listener.onPlay()
        assertEquals(true, engine.getPlayer()!!.playWhenReady)
        assertTrue(player.currentRenderer is TvReplayControl)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
