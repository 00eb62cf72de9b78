/*
 * Reads the current bitrate estimate from a bandwidth meter while holding that meter's monitor, so
 * the read is serialized with any other code synchronizing on the same meter object.
 */
package bandwidth

import player.bitrate.BitrateEstimator
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

internal class SynchronizedBandwidthEstimator(private val bandwidthMeter: BandwidthMeter) : BitrateEstimator {
    override fun getBitrateEstimate(): Long {
        synchronized(bandwidthMeter) {
            // Throws ClassCastException unless the meter passed in is a DefaultBandwidthMeter.
            return (bandwidthMeter as DefaultBandwidthMeter).bitrateEstimate
        }
    }
}
