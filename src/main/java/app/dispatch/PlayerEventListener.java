/*
 * Reacts to playback position updates in one of three ways, fixed by kind at construction; the
 * untyped target is cast to match the kind. Kinds 0 and 1 launch a coroutine in the target's own
 * scope and store the Job back on the target, so later updates that see an active job skip
 * launching another. The position of the update that triggers a launch is captured in the
 * coroutine.
 */
package app.dispatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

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
                // Guards run in order: config flag, context, active queue job, active queue. The
                // first one that fails ends handling for this update.
                if (!((ConfigImpl) ((PlayerConfigImpl) ctrl.getPlayerConfig()).getConfig()).getBoolean("chaprollOn")) break;
                if (ctrl.getContext() == null) break;
                if (ctrl.getQueueJob() != null && ctrl.getQueueJob().isActive()) break;
                if (ctrl.hasActiveQueue()) break;
                if (ctrl.getCurrentQueue() != null) {
                    // An existing current queue is resumed from this position without starting a
                    // job.
                    ctrl.resumeFromPosition(pos);
                    break;
                }
                if (ctrl.getQueueJob() != null && ctrl.getQueueJob().isActive()) {
                    Job j = ctrl.getQueueJob();
                    if (j != null) j.cancel((java.util.concurrent.CancellationException) null);
                    ctrl.setQueueJob(null);
                }
                // Launches at once in the controller's scope with an empty added context. The
                // stored job makes the guard on active queue jobs skip later updates while
                // loadQueue runs.
                ctrl.setQueueJob(BuildersKt.launch(ctrl.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> QueueLoadContinuationKt.loadQueue(ctrl, pos, continuation)));
                break;
            }
            case 1: {
                LiveQueueItem liveItem = (LiveQueueItem) target;
                Job job = liveItem.getSessionJob();
                // A new job starts only when none exists or the last one is no longer active,
                // whether it completed or was cancelled.
                if (job == null || !job.isActive()) {
                    liveItem.setSessionJob(BuildersKt.launch(liveItem.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> LiveItemUpdateKt.liveItemUpdate(liveItem, pos, continuation)));
                }
                break;
            }
            default:
                ((PlaybackStateReporter) target).updatePlaybackState(player);
                break;
        }
    }
}
