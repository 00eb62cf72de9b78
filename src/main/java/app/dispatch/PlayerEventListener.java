package app.dispatch;

import Pu.l0_2;

import app.config7.PlaybackStateReporter;
import app.player4.MediaPlayer;
import app.player4.PlaybackPositionListener;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.feature.player.data.config.PlayerConfigImpl;
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem;

/**
 * Playback position listener, chosen by {@link #kind}.
 *
 * kind = 0: on a {@link QueuePlaybackController}, starts the chaproll job when the
 *        "chaprollOn" flag is set, or resumes the current queue from the position.
 * kind = 1: on a {@link LiveQueueItem}, starts the position job unless one is active.
 * other kinds: forwards the player to a {@link PlaybackStateReporter}.
 */
public final class PlayerEventListener implements PlaybackPositionListener {

    public final int kind;
    public final Object target; // QueuePlaybackController / LiveQueueItem / PlaybackStateReporter

    public PlayerEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPlaybackPosition(MediaPlayer player, long pos) {
        switch (kind) {
            case 0: {
                final QueuePlaybackController ctrl = (QueuePlaybackController) target;
                // The checks run in order and any one ends the handler: flag off, no context, a
                // job still running, or an active queue.
                if (!((ConfigImpl) ((PlayerConfigImpl) ctrl.playerConfig).config).getBoolean("chaprollOn")) break;
                if (ctrl.getContext() == null) break;
                if (ctrl.job != null && ctrl.job.isActive()) break;
                if (ctrl.hasActiveQueue()) break;
                // With a current queue, playback resumes from pos and no job is started.
                if (ctrl.currentQueue != null) {
                    ctrl.resumeFromPosition(pos);
                    break;
                }
                if (ctrl.job != null && ctrl.job.isActive()) {
                    l0_2 j = ctrl.job;
                    if (j != null) j.a(null);
                    ctrl.job = null;
                }
                // The new job is stored so that the next position update sees it active and
                // returns early.
                ctrl.job = kotlinx.coroutines.BuildersKt.launch$default(ctrl.scope, null, null, new QueueLoadContinuation(ctrl, pos, null), 3, null);
                break;
            }
            case 1: {
                LiveQueueItem liveItem = (LiveQueueItem) target;
                l0_2 job = liveItem.positionJob;
                // At most one position job runs at a time. A finished or absent job is replaced,
                // while an active one makes this update do nothing.
                if (job == null || !job.isActive()) {
                    liveItem.positionJob = kotlinx.coroutines.BuildersKt.launch$default(liveItem.coroutineScope, null, null,
                            new LivePositionUpdate(liveItem, pos, null), 3, null);
                }
                break;
            }
            default:
                ((PlaybackStateReporter) target).updatePlaybackState(player);
                break;
        }
    }
}
