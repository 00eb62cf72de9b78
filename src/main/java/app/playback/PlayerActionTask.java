/*
 * Reports decoder counters from a DecoderStats to the analytics EventCollector when run, reaching
 * the collector through the observer's listener cast to PlayerComponentListener. Index 0 sends id
 * 1007 with CountersEvent flag 3, timed with readingEventTime. Every other index sends id 1013
 * with flag 0, timed at the playing period, and afterwards clears the player's M field.
 */
package app.playback;

import app.analytics.CountersEvent;
import app.analytics.EventCollector;
import app.analytics.EventInfo;
import app.dispatch2.DecoderStats;
import app.dispatch2.PlayerComponentListener;
import app.util.DeviceInfo;

public final class PlayerActionTask
implements Runnable {
    public final int index;
    public final WrappedObserver player;
    public final DecoderStats callback;

    public PlayerActionTask(WrappedObserver wrappedObserver, DecoderStats decoderStats, int index) {
        this.index = index;
        this.player = wrappedObserver;
        this.callback = decoderStats;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default: {
                WrappedObserver observer = this.player;
                DecoderStats stats;
                // Both names refer to the same DecoderStats, which serves as the lock and as the
                // event payload.
                DecoderStats disabledStats = stats = this.callback;
                // synchronizes with pending writes to the stats before they are reported
                synchronized (stats) {
                }
                AudioEventListener audioListener = observer.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                androidx.media3.exoplayer.a_2 exoPlayer = ((PlayerComponentListener) audioListener).player;
                EventCollector collector = (EventCollector) exoPlayer.s;
                // Unlike the index 0 branch, the event time comes from the playing period held by
                // periodTracker rather than from readingEventTime.
                EventInfo eventInfo = collector.eventTimeFor(collector.periodTracker.playingPeriod);
                collector.sendEvent(eventInfo, 1013, new CountersEvent(eventInfo, disabledStats, 0));
                // Cleared only after sendEvent returns, so the event is sent before the field
                // changes.
                exoPlayer.M = null;
                break;
            }
            case 0: {
                WrappedObserver observer = this.player;
                DecoderStats stats = this.callback;
                AudioEventListener audioListener = observer.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                androidx.media3.exoplayer.a_2 exoPlayer = ((PlayerComponentListener) audioListener).player;
                int h0 = androidx.media3.exoplayer.a_2.h0;
                EventCollector collector = (EventCollector) exoPlayer.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1007, new CountersEvent(eventInfo, stats, 3));
            }
        }
    }
}
