/*
 * Bridges media-session transport callbacks to an AbstractPlaybackController. Each handler reads
 * the controller's bound player and available actions, acts on the player, and then notifies the
 * PlaybackLifecycle found by findQueue, if there is one. Fast forward, rewind and seek compute a
 * position and pass it to applySeekPosition together with the live start timestamp. onPause calls
 * prepare and then the lifecycle's onStop; onPlay checks no action bit and calls finishPlayback
 * and then onDestroy. Stop is reached either through onStop directly or through a media-stop key
 * in onMediaButtonEvent.
 */
package app.dispatch;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.player.events2.MediaPlayerReference;
import app.player4.MediaPlayer;
import app.fade.PlaybackLifecycle;

import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;

/**
 * Media session callback that forwards transport controls to an {@link AbstractPlaybackController}.
 * Each control runs only when its bit is set in the available actions
 * (1 stop, 2 pause, 8 rewind, 0x40 fast forward, 0x100 seek); seeking steps by 15 seconds.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    public final AbstractPlaybackController player;

    public MediaSessionCallback(AbstractPlaybackController player) {
        super();
        this.player = player;
    }

    @Override
    public void onFastForward() {
        AbstractPlaybackController outer = player;
        MediaPlayer playback = outer.getBoundPlayer();
        // With no bound player the handler returns before the lifecycle is notified.
        if (playback == null) return;
        if ((outer.getPlaybackState().getAvailableActions() & 0x40L) == 0L) return;
        // The new position is the player's latency plus 15 s; for example, a latency of 40000 ms
        // gives 55000 ms.
        AbstractPlaybackController.applySeekPosition(outer, playback,
                playback.getLatency() + 15000L,
                outer.getPlaybackState().getLiveStartTimestamp());
        PlaybackLifecycle callbacks = AbstractPlaybackController.findQueue(outer);
        if (callbacks != null) callbacks.onStart();
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        KeyEvent event = null;
        if (mediaButtonEvent != null) {
            // The key event stays null when the intent is null or carries no KeyEvent extra, and
            // the call then falls through to the default handling.
            event = androidx.core.content.IntentCompat.getParcelableExtra(mediaButtonEvent,
                    Intent.EXTRA_KEY_EVENT, KeyEvent.class);
        }
        // Only media-stop is handled here, and only while the stop bit is available; every other
        // key goes to the superclass.
        if (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP
                && (player.getPlaybackState().getAvailableActions() & 0x1L) != 0L) {
            onStop();
            return true;
        }
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onPause() {
        AbstractPlaybackController outer = player;
        // The action bit is checked before the player is read, so the lifecycle's onStop still
        // runs when the bit is set but no player is bound.
        if ((outer.getPlaybackState().getAvailableActions() & 0x2L) == 0L) return;
        MediaPlayer playback = outer.getBoundPlayer();
        if (playback != null) playback.prepare();
        PlaybackLifecycle callbacks = AbstractPlaybackController.findQueue(outer);
        if (callbacks != null) callbacks.onStop();
    }

    @Override
    public void onPlay() {
        AbstractPlaybackController outer = player;
        MediaPlayer playback = outer.getBoundPlayer();
        if (playback != null) playback.finishPlayback();
        PlaybackLifecycle callbacks = AbstractPlaybackController.findQueue(outer);
        if (callbacks != null) callbacks.onDestroy();
    }

    @Override
    public void onRewind() {
        AbstractPlaybackController outer = player;
        MediaPlayer playback = outer.getBoundPlayer();
        if (playback == null) return;
        if ((outer.getPlaybackState().getAvailableActions() & 0x8L) == 0L) return;
        // Subtracts 15 s from the latency; a latency of 40000 ms gives 25000 ms, and a latency of
        // 10000 ms gives -5000 ms as passed here.
        AbstractPlaybackController.applySeekPosition(outer, playback,
                playback.getLatency() - 15000L,
                outer.getPlaybackState().getLiveStartTimestamp());
        PlaybackLifecycle callbacks = AbstractPlaybackController.findQueue(outer);
        if (callbacks != null) callbacks.onStart();
    }

    @Override
    public void onSeekTo(long pos) {
        AbstractPlaybackController outer = player;
        MediaPlayer playback = outer.getBoundPlayer();
        if (playback == null) return;
        if ((outer.getPlaybackState().getAvailableActions() & 0x100L) == 0L) return;
        // Unlike fast forward and rewind, the requested position is passed as given, with no
        // latency offset.
        AbstractPlaybackController.applySeekPosition(outer, playback, pos,
                outer.getPlaybackState().getLiveStartTimestamp());
        PlaybackLifecycle callbacks = AbstractPlaybackController.findQueue(outer);
        if (callbacks != null) callbacks.onStart();
    }

    /**
     * This method does not test bit 1 itself; the key-event path in onMediaButtonEvent tests it before calling. The
     * cast assumes a MediaPlayerImpl.
     */
    @Override
    public void onStop() {
        MediaPlayerReference ref = player.getPlaybackController();
        // Does nothing when there is no playback controller reference.
        if (ref != null) ((MediaPlayerImpl) ref).stopPlayback();
    }
}
