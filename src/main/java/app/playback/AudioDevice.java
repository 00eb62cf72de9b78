/*
 * Wraps one AudioDeviceInfo, fixed at construction, in an immutable holder.
 */
package app.playback;

import android.media.AudioDeviceInfo;

public final class AudioDevice {
    public final AudioDeviceInfo device;

    public AudioDevice(AudioDeviceInfo audioDeviceInfo) {
        this.device = audioDeviceInfo;
    }
}
