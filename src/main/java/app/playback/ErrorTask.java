/*
 * Reports an analytics error event carrying the stored Exception when run. The EventCollector is
 * found by casting the observer's listener to PlayerComponentListener and that listener's player's
 * s field to EventCollector, and the event is timed with readingEventTime. Index 0 sends id 1029
 * with ErrorEvent flag 2; any other index sends 1014 with flag 3.
 */
package app.playback;

import app.analytics.ErrorEvent;
import app.analytics.EventCollector;
import app.analytics.EventInfo;
import app.dispatch2.PlayerComponentListener;
import app.util.DeviceInfo;

public final class ErrorTask
implements Runnable {
    public final int index;
    public final WrappedObserver player;
    public final Exception error;

    public ErrorTask(WrappedObserver wrappedObserver, Exception exception, int index) {
        this.index = index;
        this.player = wrappedObserver;
        this.error = exception;
    }

    @Override
    public final void run() {
        int index = this.index;
        Exception exception = this.error;
        WrappedObserver wrappedObserver = this.player;
        switch (index) {
            // The default branch serves every index except 0, so values such as 1 or -7 both land
            // here.
            default: {
                AudioEventListener audioListener = wrappedObserver.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1014, new ErrorEvent(eventInfo, exception, 3));
                break;
            }
            case 0: {
                AudioEventListener audioListener = wrappedObserver.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1029, new ErrorEvent(eventInfo, exception, 2));
            }
        }
    }
}
