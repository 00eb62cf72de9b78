/*
 * Two zero-argument ad-tracker actions on a replay queue item. Kind 0 reports a click and records
 * the pending ad break's label as the pending action name, and every other kind syncs ad playback.
 * Both do nothing with the tracker when it is null and return Unit.
 */
package app.dispatch;

import kotlin.Unit;

import ads.playback.AdPlaybackTracker;

import app.ads.AdSlot;

import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem;

/**
 * Ad tracker actions on a replay queue item, chosen by {@link #kind}.
 */
public final class ReplayQueueAction implements kotlin.jvm.functions.Function0 {

    public final int kind;    // discriminator
    public final ReplayQueueItem item;

    public ReplayQueueAction(ReplayQueueItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ReplayQueueItem ito = item;
                AdPlaybackTracker tracker = ito.getAdPlaybackTracker();
                // The click is reported before the label is read; when no ad break is pending, the
                // action name is set to null.
                if (tracker != null) tracker.reportClickTracking();
                AdSlot slot = ito.pendingAdBreak;
                ito.setPendingActionName(slot != null ? slot.getLabel() : null);
                return Unit.INSTANCE;
            }
            default: {
                AdPlaybackTracker tracker = item.getAdPlaybackTracker();
                if (tracker != null) {
                    tracker.syncAdPlayback();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
