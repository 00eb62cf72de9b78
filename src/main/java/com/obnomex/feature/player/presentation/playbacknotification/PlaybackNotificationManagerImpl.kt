/*
 * Builds and posts the ongoing media-playback notification, whose single button sends a play or
 * pause request to MediaPlayerService. Construction creates the two actions and the tap intent
 * that opens the app, creates the low-importance channel on Android O and later, and sets the
 * shared builder options once. Each updateNotification call reuses that one builder. It picks the
 * action from the session's playback state, attaches a MediaStyle tied to the session token,
 * replaces the action and reposts under one fixed notification ID. Nothing here observes the
 * session, so the notification changes only when updateNotification is called.
 */
package com.obnomex.feature.player.presentation.playbacknotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import javax.inject.Inject
import app.player.playbacknotification.PlaybackNotificationManager

class PlaybackNotificationManagerImpl
@Inject
constructor(context: Context, deepLinkCreator: DeepLinkCreator) : PlaybackNotificationManager {

    val notificationHelper = NotificationManagerCompat.from(context)
    // One builder is shared by every updateNotification call, so settings made in init persist and
    // actions must be cleared before each rebuild.
    val notificationBuilder = NotificationCompat.Builder(context, PLAYBACK_NOTIFICATION_CHANNEL_ID)

    // Both actions use request code -1, but their intents differ in action string, so Android
    // keeps them as two separate PendingIntents. FLAG_IMMUTABLE means the service receives the
    // intent exactly as built here.
    private val playAction = NotificationCompat.Action(
        R.drawable.ic_notification_play,
        context.getString(R.string.play),
        PendingIntent.getService(
            /* context = */ context,
            /* requestCode = */ -1,
            /* intent = */ Intent(
                context,
                MediaPlayerService::class.java
            ).apply { action = "service_action_play" },
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    private val pauseAction = NotificationCompat.Action(
        R.drawable.ic_notification_pause,
        context.getString(R.string.pause),
        PendingIntent.getService(
            /* context = */ context,
            /* requestCode = */ -1,
            /* intent = */ Intent(
                context,
                MediaPlayerService::class.java
            ).apply { action = "service_action_pause" },
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    // The content intent prefers the app's launcher intent; only when the package has none does it
    // fall back to an intent restricted to this package and carrying the help deep link as data.
    init {
        // The PendingIntent to launch our activity if the user selects this notification
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            /* context = */ context,
            /* requestCode = */ -1,
            /* intent = */
            // retourne l'intent de l'activité de démarrage de l'application
            (context.packageManager.getLaunchIntentForPackage(context.packageName)
                // si l'intent de démarrage est null, on passe par le deep link de l'application
                ?: Intent().apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    `package` = context.packageName
                    this.data = deepLinkCreator.helpUri()
                }),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationHelper.getNotificationChannel(PLAYBACK_NOTIFICATION_CHANNEL_ID)

            // The channel is created only if it is absent, so later constructions reuse the
            // existing one.
            if (notificationChannel == null) {
                // Create the NotificationChannel
                val channel = NotificationChannel(
                    PLAYBACK_NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )

                notificationHelper.createNotificationChannel(channel)
            }
        }

        notificationBuilder.apply {
            setSmallIcon(com.obnomex.component.resources.R.drawable.ic_notification_logo)
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Without this, every repost from updateNotification could alert the user again.
            // setOngoing keeps the notification from being swiped away.
            setOnlyAlertOnce(true)
            setShowWhen(false)
            setOngoing(true)
        }
    }

    // Shows pause only when the state is STATE_PLAYING. A null session, a null playback state or
    // any other state such as paused or buffering shows play.
    override fun updateNotification(mediaSession: MediaSessionCompat?) {
        var action: NotificationCompat.Action = playAction
        mediaSession?.controller
            ?.playbackState
            ?.let {
                if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                    action = pauseAction
                }
            }

        // The compact view index 0 refers to the first action on the builder, which is the only
        // one added below.
        androidx.media.app.NotificationCompat.MediaStyle().run {
            setMediaSession(mediaSession?.sessionToken)
            setShowActionsInCompactView(
                0 // <-- 0 = play/pause
            )
        }.let { notificationBuilder.setStyle(it) }

        // clearActions is required because the builder is reused. Without it, actions would pile
        // up on each call, and compact index 0 would keep pointing at the first action ever added.
        notificationBuilder
            .clearActions()
            .apply {
                action
                    ?.let { action -> addAction(action) }
            }
            .build()
            .let { notificationHelper.notify(PLAYBACK_NOTIFICATION_ID, it) }
    }

    companion object {
        /**
         * A fixed ID makes each notify call replace the same notification instead of adding a new
         * one.
         */
        private const val PLAYBACK_NOTIFICATION_ID = 2
        private const val PLAYBACK_NOTIFICATION_CHANNEL_ID = "playback_notification_channel_id"
    }
}
