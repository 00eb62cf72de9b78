/*
 * A broadcast receiver that compares the device volume from the monitor's use case with its
 * remembered muted flag. It sends the current ad spot's tracking events through the monitor's
 * tracker only when that flag flips.
 */
package app.ads3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dalvitra.tracker.AdTracker;

import app.ads2.AdSpotItem.PlayableAdSpotItem;

import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker;
import com.obnomex.feature.dalvitra.domain.monitor.AdTrackingMonitor;

import java.util.ArrayList;

/**
 * Sends the mute and unmute trackings of the current ad when the device volume changes.
 */
public final class AdMuteReceiver extends BroadcastReceiver {

    public final AdTrackingMonitor monitor;

    public boolean muted;

    public AdMuteReceiver(AdTrackingMonitor monitor) {
        this.monitor = monitor;
        // The starting state comes from the volume at construction, so a device that is already
        // silent sends no mute tracking.
        muted = monitor.getDeviceVolumeUseCase.getVolumeLevel().currentVolume == 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AdTracker adTracker = monitor.dalviTraTracker;
        PlayableAdSpotItem currentAdSpotItem = monitor.currentAdSpotItem;
        // With no ad playing, the broadcast is ignored and muted keeps its old value.
        if (currentAdSpotItem == null) {
            return;
        }

        final int volume = monitor.getDeviceVolumeUseCase.getVolumeLevel().currentVolume;

        // Example: a volume change from 5 to 0 sends the mute trackings once; a later broadcast
        // still at 0 sends nothing, because muted is already true.
        if (volume == 0 && !muted) {
            ArrayList muteTrackings = currentAdSpotItem.filterTrackings("mute");
            ((DalviTraTracker) adTracker).sendEvents(muteTrackings);
            muted = true;
        } else if (volume != 0 && muted) {
            ArrayList unmuteTrackings = currentAdSpotItem.filterTrackings("unmute");
            ((DalviTraTracker) adTracker).sendEvents(unmuteTrackings);
            muted = false;
        }
    }

}
