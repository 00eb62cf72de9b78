/*
 * Countdown that ticks once per second and reports the remaining milliseconds to the sleep-mode
 * feature's remainingTime. When it finishes, it resets the feature and then calls prepare on the
 * playback manager's media player, if a listener and a player are both present.
 */
package app.sleepmode;

import android.os.CountDownTimer;

import app.player4.MediaPlayer;
import app.wrapper2.TypedWrapper;

import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager;
import com.obnomex.feature.player.domain.sleepmode.SleepModeFeatureImpl;

public final class SleepModeTimer extends CountDownTimer {
    public final SleepModeFeatureImpl sleepModeFeature;

    public SleepModeTimer(SleepModeFeatureImpl sleepModeFeature, long millisInFuture) {
        // 1000 ms is the tick interval; for a 5000 ms countdown, onTick receives values near 5000,
        // 4000 and so on downward.
        super(millisInFuture, 1000L);
        this.sleepModeFeature = sleepModeFeature;
    }

    @Override
    public final void onFinish() {
        SleepModeFeatureImpl feature = this.sleepModeFeature;
        feature.reset();
        TypedWrapper listener = feature.listener;
        if (listener != null) {
            // The listener's target is cast to PlaybackManager; a target of any other type throws
            // ClassCastException.
            PlaybackManager playbackManager = (PlaybackManager) listener.target;
            MediaPlayer mediaPlayer = playbackManager.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.prepare();
            }
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.sleepModeFeature.remainingTime.update(null, millisUntilFinished);
    }
}
