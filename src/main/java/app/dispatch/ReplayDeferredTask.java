package app.dispatch;

import android.content.Context;

import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem;

/**
 * Replay-queue Runnables.
 * kind = 0: starts the item's pending intent from its context, then clears it.
 * other kinds: calls {@code pauseRendering()} on the item.
 */
public final class ReplayDeferredTask implements Runnable {

    public final int kind;
    public final ReplayQueueItem item;

    public ReplayDeferredTask(ReplayQueueItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ReplayQueueItem queueItem = item;
                // If startActivity throws, the exception is swallowed and pendingIntent stays set
                // because the clearing line is skipped. With no context, it is cleared without
                // starting anything.
                try {
                    Context ctx = queueItem.getContext();
                    if (ctx != null) ctx.startActivity(queueItem.pendingIntent);
                    queueItem.pendingIntent = null;
                } catch (Exception ex) {
                    // swallow
                }
                return;
            }
            // Kind 1 and every other kind behave the same.
            case 1:
                item.pauseRendering();
                return;
            default:
                item.pauseRendering();
                return;
        }
    }
}
