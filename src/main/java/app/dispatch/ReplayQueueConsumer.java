package app.dispatch;

import kotlin.Unit;

import app.playback.error.PlaybackError;

import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem;

/**
 * One-argument callback on a replay queue item.
 * {@code kind 0}: passes a string to {@code setPendingActionName}.
 * Other kinds: hands a {@link PlaybackError.SessionError} to {@code handleMediaSessionError}.
 */
public final class ReplayQueueConsumer implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final ReplayQueueItem item;

    public ReplayQueueConsumer(ReplayQueueItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                item.setPendingActionName((String) p1);
                break;
            default:
                ReplayQueueItem.handleMediaSessionError(item, (PlaybackError.SessionError) p1);
                break;
        }
        return Unit.INSTANCE;
    }
}
