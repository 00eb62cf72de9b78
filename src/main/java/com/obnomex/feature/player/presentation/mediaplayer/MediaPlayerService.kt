/*
 * Runs media playback as a started foreground service that owns a single MediaPlayerImpl for its
 * lifetime. onCreate injects dependencies from the application's Toothpick scope, starts a
 * PlaybackStateCollector on the io dispatcher, creates the player and wires listeners and a
 * session controller callback into it. onStartCommand promotes the service to the foreground with
 * the playback notification, then loads an item, plays or pauses through the media session's
 * transport controls. onDestroy undoes this setup, returns PlaybackManager to its idle values and
 * cancels the collector.
 */
package com.obnomex.feature.player.presentation.mediaplayer

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.sleepmode.SleepModeFeatureImpl
import com.obnomex.feature.player.presentation.playbacknotification.PlaybackNotificationManagerImpl
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player2.MediaSessionCallback
import app.player2.PlaybackStateCollector
import app.player2.PlayerStatusListener
import app.player.playbacknotification.PlaybackNotificationManager
import com.obnomex.component.profile.ProfileStoreSupplier
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

internal class MediaPlayerService : Service() {

    internal val notificationManager: PlaybackNotificationManager
            by inject()

    private val playbackManager: PlaybackManager
            by inject()
    internal val profileStoreSupplier: ProfileStoreSupplier
            by inject()

    private val dispatcherProvider: DispatcherProvider
            by inject()

    /**
     * The CoroutineScope in onCreate is created inline and kept nowhere else, so this job is the
     * only handle for stopping the collector.
     */
    private var coroutineJob: Job? = null

    /**
     * Holds the same instance as activePlayer from onCreate until onDestroy; null outside that
     * span, so the safe calls in onStartCommand then do nothing.
     */
    internal var mediaPlayer: MediaPlayerImpl? = null

    private var activePlayer: MediaPlayerImpl? = null

    private val scope: Scope by lazy {
        Toothpick.openScope(application)
    }

    /**
     * This one instance is registered in onCreate and unregistered in onDestroy; unregistering
     * needs the same object that was registered.
     */
    private val controllerCallback: MediaSessionCallback = MediaSessionCallback(this)

    internal var startCount = 0

    override fun onCreate() {
        super.onCreate()
        // Must run before dispatcherProvider and playbackManager are read below, because the
        // injected delegates are filled here.
        Toothpick.inject(this, scope)
        coroutineJob = CoroutineScope(dispatcherProvider.io()).launch {
            PlaybackStateCollector(
                service = this@MediaPlayerService
            ).run()
        }

        val mediaPlayerImpl = MediaPlayerImpl(
            scope,
            applicationContext
        ).also {
            mediaPlayer = it
            activePlayer = it
        }

        // addIfAbsent keeps a listener from being added twice if it is already in the list.
        mediaPlayerImpl.listeners.addIfAbsent(PlayerStatusListener(this, 1))
        mediaPlayerImpl.listeners.addIfAbsent(playbackManager.eventListener)
        // If the player has no media session, no callback is registered and the play and pause
        // actions later have no effect.
        mediaPlayerImpl.mediaSession?.controller?.registerCallback(controllerCallback)
    }

    override fun onDestroy() {
        mediaPlayer?.mediaSession?.controller?.unregisterCallback(controllerCallback)
        // release and reset reach the same instance, since both fields were set to one player in
        // onCreate.
        activePlayer?.release()
        activePlayer = null
        mediaPlayer?.reset()
        mediaPlayer = null

        // Hide the playback notification and detach the media session from its style
        val notificationManagerImpl = notificationManager as PlaybackNotificationManagerImpl
        // Cancels the same ID that startForeground posts in onStartCommand.
        notificationManagerImpl.notificationHelper.cancel(NOTIFICATION_ID)
        notificationManagerImpl.notificationBuilder.setStyle(MediaStyle().setMediaSession(null))

        // Put the playback manager back to its idle state
        val manager = playbackManager
        val audioFocusManager = manager.audioFocusManager
        // Position 0 and duration 1 are the idle values written here, along with no content, 1x
        // speed and no alert.
        manager.playbackState.value = PlaybackManager.PlaybackState.IDLE
        manager.position.value = 0L
        manager.duration.value = 1L
        manager.currentContent.value = null
        manager.playbackSpeed.value = 1f
        manager.playbackAlert.value = null
        // The cast throws ClassCastException if sleepModeFeature is any other implementation.
        val sleepModeFeature = manager.sleepModeFeature as SleepModeFeatureImpl
        sleepModeFeature.reset()
        // Cancels the timer before dropping the reference, so a pending sleep timer cannot fire
        // after the service is gone.
        sleepModeFeature.timer?.cancel()
        sleepModeFeature.timer = null
        audioFocusManager.abandonFocus()
        audioFocusManager.focusCallback = null
        // Detaches the manager both as a listener and as a status listener before dropping its
        // player reference.
        manager.mediaPlayer?.let { it.removeListener(manager) }
        manager.mediaPlayer?.let { it.removeStatusListener(manager) }
        manager.mediaPlayer = null

        coroutineJob?.cancel()
        coroutineJob = null

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips everything, including startForeground.
        intent?.let {
            // Runs for every non-null intent before the action is checked, so even unknown actions
            // post the notification the builder currently holds.
            startForeground(
                NOTIFICATION_ID,
                (notificationManager as PlaybackNotificationManagerImpl).notificationBuilder.build()
            )
            when (intent.action) {
                ACTION_START -> {
                    // A missing extra, or one that is not a MediaPlayerItem, gives null, and
                    // nothing is loaded.
                    IntentCompat.getParcelableExtra(
                        intent,
                        EXTRA_MEDIA_PLAYER_ITEM,
                        MediaPlayerItem::class.java
                    )?.let { mediaPlayerItem ->
                        mediaPlayer?.load(mediaPlayerItem)
                    }
                }

                ACTION_PLAY -> mediaPlayer?.mediaSession?.controller?.transportControls?.play()
                ACTION_PAUSE -> mediaPlayer?.mediaSession?.controller?.transportControls?.pause()
            }
        }
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID: Int = 2
        const val ACTION_START: String = "service_action_start"
        const val ACTION_PLAY: String = "service_action_play"
        const val ACTION_PAUSE: String = "service_action_pause"

        const val EXTRA_MEDIA_PLAYER_ITEM: String = "MEDIA_PLAYER_ITEM"

        /**
         * Returns null on Android 14 and later when FOREGROUND_SERVICE_MEDIA_PLAYBACK is not
         * granted, so callers must handle null. Older versions skip the check.
         */
        fun newStartIntent(
            context: Context,
            mediaPlayerItem: MediaPlayerItem.LayoutMediaPlayerItem
        ): Intent? {
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Do not start the foreground service if the permission is not granted
                return null
            }
            return Intent(context, MediaPlayerService::class.java).apply {
                action = ACTION_START
                putExtra(EXTRA_MEDIA_PLAYER_ITEM, mediaPlayerItem)
            }
        }

        fun stopServiceIfRunning(context: Context) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Stops the service on the first matching class name and returns; if no entry matches,
            // nothing happens.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (MediaPlayerService::class.java.name == service.service.className) {
                    context.stopService(Intent(context, MediaPlayerService::class.java))
                    return
                }
            }
        }
    }
}
