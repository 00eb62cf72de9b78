/*
 * Player plugin that keeps its own state, speed and playback clock. setState records the state,
 * starts a PlaybackClockTimer on PLAYING and cancels it on any other state. Between updates from
 * the bridge, that timer advances timecode. Each state, speed and time change is broadcast back,
 * and refreshState resends the current state when the bridge signals ready.
 */
package app.player.plugin;

import android.content.Context;
import android.content.Intent;

import player.PlayerState;

import broadcast.BroadcastHelper;

import java.util.Date;

public class StatefulPlayerPlugin extends BasePlayerPlugin {
    public float speed = 1.0f;
    public PlayerState state = PlayerState.STOPPED;
    public PlaybackClockTimer tickTimer = null;
    public long lastUpdateTime = 0;

    public StatefulPlayerPlugin(Context context) {
        super(context);
    }

    public final void startListening() {
        super.startListening();

        // The ready broadcast is sent after the receiver is registered, so the receiver is already
        // in place for the bridge's reply.
        Intent intent = new Intent("ixlelor.player.ready");
        BroadcastHelper.sendBroadcast(super.context, intent);
    }

    public final void playVideoUrl() {
        super.playVideoUrl();
        // A clock starts here only if the state is already PLAYING, and it replaces any timer that
        // is running.
        if (this.state != PlayerState.PLAYING) {
            return;
        }
        if (this.tickTimer != null) {
            this.tickTimer.cancel();
            this.tickTimer = null;
        }
        this.tickTimer = new PlaybackClockTimer(this);
        this.tickTimer.start();
    }

    public final void refreshState() {
        sendPlayerState(this.state);
    }

    public final void destroy() {
        super.destroy();
        if (this.tickTimer != null) {
            this.tickTimer.cancel();
            this.tickTimer = null;
        }
    }

    public final void setSpeed(float speed) {
        this.speed = speed;

        Intent intent = new Intent("ixlelor.player.speed");
        intent.putExtra("speed", speed);
        BroadcastHelper.sendBroadcast(super.context, intent);
    }

    public final void setState(PlayerState playerState) {
        this.state = playerState;
        if (playerState == PlayerState.PLAYING) {
            if (this.tickTimer != null) {
                this.tickTimer.cancel();
                this.tickTimer = null;
            }
            this.tickTimer = new PlaybackClockTimer(this);
            this.tickTimer.start();
        } else {
            if (this.tickTimer != null) {
                this.tickTimer.cancel();
                this.tickTimer = null;
            }
            // lastUpdateTime is zeroed so that the next timer's first tick starts counting afresh,
            // instead of counting the time spent paused.
            this.lastUpdateTime = 0;
        }
        sendPlayerState(playerState);
    }

    public final void seekTo(long timecode) {
        // Stamping the current time means the next tick counts only the time elapsed since the
        // seek.
        this.lastUpdateTime = new Date().getTime();
        super.timecode = timecode;
        sendTimecode(timecode);
    }
}
