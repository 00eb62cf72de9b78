/*
 * Sends a DecoderInitEvent carrying a string and two millisecond values to the analytics
 * EventCollector when run. The state object must match the index: index 0 expects a
 * WrappedObserver and sends id 1008 with flag 0, while any other index expects a
 * VideoEventDispatcher and sends id 1016 with flag 1. A mismatch throws ClassCastException. Both
 * branches time the event with readingEventTime.
 */
package app.playback;

import app.analytics.DecoderInitEvent;
import app.analytics.EventCollector;
import app.analytics.EventInfo;
import app.dispatch2.PlayerComponentListener;
import app.util.DeviceInfo;
import app.video.VideoEventDispatcher;
import app.video.VideoEventListener;

public final class StateTask
implements Runnable {
    public final int index;
    public final Object state;
    public final String playWhenReady;
    public final long startPositionMs;
    public final long totalLoadTimeMs;

    public StateTask(Object object, String string, long startPositionMs, long totalLoadTimeMs, int index) {
        this.index = index;
        this.state = object;
        this.playWhenReady = string;
        this.startPositionMs = startPositionMs;
        this.totalLoadTimeMs = totalLoadTimeMs;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object state = this.state;
        switch (index) {
            default: {
                VideoEventListener videoListener = ((VideoEventDispatcher) state).listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) videoListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                // DecoderInitEvent receives totalLoadTimeMs before startPositionMs, the reverse of
                // the constructor's parameter order, so both branches must stay in step when
                // either signature changes.
                collector.sendEvent(eventInfo, 1016, new DecoderInitEvent(eventInfo, this.playWhenReady, this.totalLoadTimeMs, this.startPositionMs, 1));
                break;
            }
            case 0: {
                AudioEventListener audioListener = ((WrappedObserver) state).listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1008, new DecoderInitEvent(eventInfo, this.playWhenReady, this.totalLoadTimeMs, this.startPositionMs, 0));
            }
        }
    }
}
