package com.obnomex.feature.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import app.player.events2.PlayerStatusListener
import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer.Status
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.goOnline

/**
 * A content loaded into the player the service makes (MediaPlayerImpl over the start's scope, no activity): its layout
 * is asked, the queue is built from it and played; a layout that cannot be had plays the error item, which, with no
 * activity to show it in, opens the error as a dialog and resets the player (stopped, as its load was still running, then
 * empty). The queue's use cases take the ad handler factory of the DalviTra module. In the player screen, back empties
 * the player, which closes the screen (back first reads the diagnostic view, whose model asks the device's DRM level).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
class ContentLoadQueueTest {

    private val application = RuntimeEnvironment.getApplication()
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("layoutBaseUrl") { exchange ->
        received.add(exchange.requestURI.path)
        val body = """{"error":{"status":500,"message":"down"}}""".toByteArray()
        exchange.sendResponseHeaders(500, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun contentWhoseLayoutFailsPlaysTheErrorAsADialogAndResetsThePlayer() {
        goOnline(application)
        val player = MediaPlayerImpl(scope, application)
        val statuses = LinkedBlockingQueue<Status>()
        player.listeners.add(PlayerStatusListener { statuses.add(it) })

        player.load(MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))

        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.contains("/main/") && path.contains("/video/v-1"))
        val deadline = System.currentTimeMillis() + 5000
        while (Status.EMPTY !in statuses && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(Status.LOADING, Status.PLAYING, Status.STOPPED, Status.EMPTY), statuses.toList())
        assertEquals(HomeActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)
        assertEquals(null, player.queue)
    }

    @Test
    fun backInThePlayerScreenEmptiesThePlayerAndClosesTheScreen() {
        val intent = Intent(application, MediaPlayerActivity::class.java)
            .putExtra(MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))
        val activity = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        val player = activity.playerFragment!!.mediaPlayer!!
        assertFalse(activity.isFinishing)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        assertEquals(Status.EMPTY, player.status)
        assertTrue(activity.isFinishing)
    }
}
