/*
 * Listens to a media controller and keeps the service's playback notification and foreground
 * status in step with the session. On a metadata change it rebuilds the notification from the
 * controller's current metadata. Playback state changes are first deduplicated through the
 * service's startCount. Then playing enters the foreground, paused leaves it, and stopped or error
 * stops the service. When the session becomes ready, it is switched to active if it is not
 * already.
 */
package app.player2

import android.app.Service
import android.media.MediaMetadata
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService
import com.obnomex.feature.player.presentation.playbacknotification.PlaybackNotificationManagerImpl

internal class MediaSessionCallback(
     private val service: MediaPlayerService
): MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // The cast requires the service's notificationManager to be
        // PlaybackNotificationManagerImpl, whose builder and helper are used directly.
        val description  =  service.notificationManager as PlaybackNotificationManagerImpl
        val controller  = service.mediaPlayer?.mediaSession?.controller;
        // A null controller or any exception while reading the album art leaves bitmap null, so
        // the large icon is cleared instead of the callback failing.
        val bitmap  = controller?.metadata?.let {
            try {
                it.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            } catch (e:Exception) {
                null
            }
        }
        val mutableDescription  = description.notificationBuilder
        mutableDescription.setLargeIcon(bitmap)
        mutableDescription.setContentTitle(controller?.metadata?.description?.title)
        mutableDescription.setContentText(controller?.metadata?.description?.subtitle)
        // Posts under id 2, the same id passed to startForeground below, so both calls update one
        // notification.
        description.notificationHelper.notify(2,mutableDescription.build())
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // startCount holds the last handled state: for PLAYING followed by PLAYING, the second
        // call returns here; a null state is stored as 0.
        if (state?.state == service.startCount) return;
        service.apply {
            startCount = state?.state ?:0
            when(state?.state){
                PlaybackStateCompat.STATE_BUFFERING ->{};
                PlaybackStateCompat.STATE_PLAYING -> {
                    val notification =
                        (notificationManager as PlaybackNotificationManagerImpl).notificationBuilder.build()
                    service.startForeground(2,notification);
                    notificationManager.updateNotification(mediaPlayer?.mediaSession)

                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    notificationManager.updateNotification(mediaPlayer?.mediaSession)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // on quitte le premier plan en gardant la notification
                        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
                    } else {
                        service.stopForeground(false)
                    }
                }
                PlaybackStateCompat.STATE_NONE -> {

                }
                PlaybackStateCompat.STATE_STOPPED -> {
                    service.stopSelf()
                }
                PlaybackStateCompat.STATE_FAST_FORWARDING -> {

                }
                PlaybackStateCompat.STATE_REWINDING -> {

                }
                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {

                }
                PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {

                }
                PlaybackStateCompat.STATE_ERROR -> {
                    service.stopSelf();
                }
            }
        }
    }

    override fun onSessionReady() {
        val session = service.mediaPlayer?.mediaSession;
        session?.takeIf { !it.isActive }?.setActive(true);
    }

}
