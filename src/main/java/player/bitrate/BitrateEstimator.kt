package player.bitrate

/**
 * Source of the current bitrate estimate, in bits per second.
 */
interface BitrateEstimator {
    fun getBitrateEstimate(): Long
}
