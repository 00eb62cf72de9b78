/*
 * Reports a track-configuration analytics event when run, using a WrappedObserver, a ButtonData
 * and an index given at construction. The EventCollector is reached by casting the observer's
 * listener to PlayerComponentListener and that listener's player's s field to EventCollector.
 * Either cast throws ClassCastException if the objects are of another type. Index 0 sends event id
 * 1031 with TrackConfigEvent flag 0, and every other index sends 1032 with flag 1, both timed with
 * readingEventTime.
 */
package app.playback;

import app.analytics.EventCollector;
import app.analytics.EventInfo;
import app.analytics.TrackConfigEvent;
import app.dispatch2.PlayerComponentListener;
import app.util.DeviceInfo;

public final class ActionTask
implements Runnable {
    public final int index;
    public final WrappedObserver player;
    /**
     * Holds the ButtonData given to the constructor; it is carried into the TrackConfigEvent as
     * its payload.
     */
    public final ButtonData listener;

    public ActionTask(WrappedObserver wrappedObserver, ButtonData buttonData, int index) {
        this.index = index;
        this.player = wrappedObserver;
        this.listener = buttonData;
    }

    @Override
    public final void run() {
        int index = this.index;
        ButtonData buttonData = this.listener;
        WrappedObserver wrappedObserver = this.player;
        switch (index) {
            default: {
                AudioEventListener audioListener = wrappedObserver.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1032, new TrackConfigEvent(eventInfo, buttonData, 1));
                break;
            }
            case 0: {
                AudioEventListener audioListener = wrappedObserver.listener;
                int sdkInt = DeviceInfo.SDK_INT;
                EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
                EventInfo eventInfo = collector.readingEventTime();
                collector.sendEvent(eventInfo, 1031, new TrackConfigEvent(eventInfo, buttonData, 0));
            }
        }
    }
}
