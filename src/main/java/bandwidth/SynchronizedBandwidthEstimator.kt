package bandwidth

import player.bitrate.BitrateEstimator
import V2.e_2
import V2.l_2

internal class SynchronizedBandwidthEstimator(private val bandwidthMeter: e_2) : BitrateEstimator {
    override fun getBitrateEstimate(): Long {
        // Locks on the meter instance itself, so only one reader or writer holding that lock runs
        // at a time.
        synchronized(bandwidthMeter) {
            // Throws ClassCastException unless the meter passed in is an l_2.
            return (bandwidthMeter as l_2).k
        }
    }
}
