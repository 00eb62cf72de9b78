/*
 * Sends one position analytics event when run: the observer's listener is cast to
 * PlayerComponentListener and its player's s field to EventCollector, and a PositionEvent with id
 * 1010 carries the stored position, timed with readingEventTime.
 */
package app.playback;

import app.analytics.EventCollector;
import app.analytics.EventInfo;
import app.analytics.PositionEvent;
import app.dispatch2.PlayerComponentListener;
import app.util.DeviceInfo;

public final class PositionTask
implements Runnable {
    public final WrappedObserver player;
    public final long position;

    public PositionTask(WrappedObserver wrappedObserver, long position) {
        this.player = wrappedObserver;
        this.position = position;
    }

    @Override
    public final void run() {
        AudioEventListener audioListener = this.player.listener;
        int sdkInt = DeviceInfo.SDK_INT;
        EventCollector collector = (EventCollector) ((PlayerComponentListener) audioListener).player.s;
        EventInfo eventInfo = collector.readingEventTime();
        collector.sendEvent(eventInfo, 1010, new PositionEvent(eventInfo, this.position, 0));
    }
}
