/*
 * Tracks mute and unmute of the music stream for a playable ad. On each broadcast the receiver
 * rereads the volume and, only when it crosses between zero and nonzero, sends the ad's matching
 * tracking events through the host's tracker. The muted flag holds the last reported state and is
 * seeded from the volume at construction, so repeated broadcasts at the same level send nothing.
 */
package ad.openmeasurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdSpotItem;

import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker;

import java.util.ArrayList;

import app.dalvitra.tracker.AdTracker;

/**
 * Volume 변화를 감지하여 mute/unmute tracking.
 */
public final class VolumeMuteReceiver extends BroadcastReceiver {
    @Nullable public final AudioManager audioManager;
    @NonNull public final OpenMeasurementAdTracker host;
    public boolean muted;

    public VolumeMuteReceiver(@NonNull OpenMeasurementAdTracker host) {
        this.host = host;
        // audioManager stays null when the host has no context; then muted starts false and
        // onReceive does nothing.
        audioManager = (AudioManager) (host.context == null ? null : host.context.getSystemService(Context.AUDIO_SERVICE));
        muted = audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    @Override
    public final void onReceive(@NonNull Context context, @Nullable Intent intent) {
        if (audioManager != null) {
            final int volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            AdSpotItem.PlayableAdSpotItem adSpotItem = host.adSpotItem;
            AdTracker dalviTraTracker = host.dalviTraTracker;
            // Example: muted is false and the volume drops from 5 to 0, so mute events are sent
            // and muted becomes true; a later broadcast still at 0 sends nothing until the volume
            // rises above 0.
            if (volumeLevel == 0 && !muted) {
                ArrayList trackingsMute = adSpotItem.filterTrackings("mute");
                ((DalviTraTracker) dalviTraTracker).sendEvents(trackingsMute);
                muted = true;
            } else if (volumeLevel != 0 && muted) {
                ArrayList trackingsUnmute = adSpotItem.filterTrackings("unmute");
                ((DalviTraTracker) dalviTraTracker).sendEvents(trackingsUnmute);
                muted = false;
            }
        }
    }
}
