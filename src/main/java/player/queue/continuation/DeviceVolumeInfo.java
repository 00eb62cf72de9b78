/*
 * Immutable value holding the current, maximum and percentage volume as ints, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package player.queue.continuation;

public final class DeviceVolumeInfo {
    public final int currentVolume;
    public final int maxVolume;
    /**
     * Stored exactly as given; the constructor does not derive it from or check it against
     * currentVolume and maxVolume.
     */
    public final int percentVolume;

    public DeviceVolumeInfo(int currentVolume, int maxVolume, int percentVolume) {
        this.currentVolume = currentVolume;
        this.maxVolume = maxVolume;
        this.percentVolume = percentVolume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(other instanceof DeviceVolumeInfo)) {
            return false;
        }
        DeviceVolumeInfo deviceVolumeInfo = (DeviceVolumeInfo) other;
        if (this.currentVolume != deviceVolumeInfo.currentVolume) {
            return false;
        }
        if (this.maxVolume != deviceVolumeInfo.maxVolume) {
            return false;
        }
        return this.percentVolume == deviceVolumeInfo.percentVolume;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over all three fields, consistent with equals. For example,
        // (3, 10, 30) gives (3*31+10)*31+30 = 3223.
        return (((this.currentVolume * 31) + this.maxVolume) * 31) + this.percentVolume;
    }

    @Override
    public final String toString() {
        return "DeviceVolumeInfo(currentVolume=" + this.currentVolume + ", maxVolume=" + this.maxVolume + ", percentVolume=" + this.percentVolume + ")";
    }
}
