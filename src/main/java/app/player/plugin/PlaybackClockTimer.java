/*
 * Drives a StatefulPlayerPlugin's clock while it plays. Every 250 ms it advances the plugin's
 * timecode by the wall-clock time since the last tick, scaled by the plugin's speed, and
 * broadcasts the result. A gap longer than ten seconds pauses a playing plugin instead.
 */
package app.player.plugin;

import android.os.CountDownTimer;

import player.PlayerState;

import java.util.Date;

public final class PlaybackClockTimer extends CountDownTimer {
    private final StatefulPlayerPlugin playerPlugin;

    public PlaybackClockTimer(StatefulPlayerPlugin playerPlugin) {
        // A length of Long.MAX_VALUE means the timer keeps ticking until it is cancelled, so
        // onFinish is left empty.
        super(Long.MAX_VALUE, 250L);
        this.playerPlugin = playerPlugin;
    }

    public final void onTick(long millisUntilFinished) {
        long now = new Date().getTime();
        long lastUpdate = playerPlugin.lastUpdateTime;
        if (lastUpdate > 0) {
            long elapsed = now - lastUpdate;
            // a gap of more than ten seconds means playback stalled
            if (elapsed > 10000) {
                if (this.playerPlugin.state == PlayerState.PLAYING) {
                    this.playerPlugin.setState(PlayerState.PAUSED);
                    return;
                }
                return;
            }
            // For example, 250 ms elapsed at speed 1.5 adds 375 ms to the timecode.
            long speed = (long) (((float) elapsed) * this.playerPlugin.speed);
            long timecode = this.playerPlugin.timecode;
            // A timecode of 0 is not advanced, so the clock waits for a seek to a positive time.
            if (timecode > 0) {
                this.playerPlugin.timecode = timecode + speed;
                StatefulPlayerPlugin plugin = this.playerPlugin;
                plugin.sendTimecode(plugin.timecode);
            }
        }
        // When lastUpdateTime is 0, this tick only stamps the time, without advancing the
        // timecode.
        this.playerPlugin.lastUpdateTime = now;
    }

    public final void onFinish() {
    }
}
