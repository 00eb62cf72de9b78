package player.bitrate

import app.ads2.MediaFile
import kotlin.math.abs

class BitrateSelector(
    @JvmField val bitrateEstimator: BitrateEstimator,
    @JvmField val targetBitrate: Long
) {

    fun selectByBitrate(files: ArrayList<MediaFile>, configuredPrefBitrate: Long): MediaFile? {
        val remoteBitrate = bitrateEstimator.getBitrateEstimate() / 1000L
        // Uses the lower of the estimate divided by 1000 and the configured value, where -1 means
        // none is configured. For example, an estimate of 3000000 and a configured 2500 give 2500.
        val prefBitrate = if (configuredPrefBitrate == -1L || remoteBitrate < configuredPrefBitrate) {
            remoteBitrate
        } else {
            configuredPrefBitrate
        }
        val filesByDelta = hashMapOf<Long, MutableList<MediaFile>>()

        // First, order files by bitrate delta (min diff between media file bitrate and expected bitrate)
        files.forEach {
            // Falls back in this order: bitrate, then the midpoint of min and max, then min alone,
            // then max, then 0. For example, min 1000 and max 3000 give 2000.
            val bitrate =
                it.bitrate?.let { it.toLongOrNull() } ?: (it.minBitrate?.toLongOrNull()?.let { min -> it.maxBitrate?.toLongOrNull()?.let { max -> (max + min) / 2 }?: min }
                    ?: it.maxBitrate?.toLongOrNull() ?: 0L)
            val delta = abs(bitrate - prefBitrate)
            filesByDelta.getOrPut(delta) { mutableListOf() }.add(it)
        }
        // This is null only when files is empty.
        val sameDeltaFiles =
            filesByDelta.minByOrNull { it.key }?.value ?: return null // return null if no delta is found
        if (sameDeltaFiles.isEmpty()) return null
        if (sameDeltaFiles.size == 1) return sameDeltaFiles.first()

        // If several media files, favor the closest one to default quality
        val filesBySize = sameDeltaFiles.map { file ->
            file to (file.width?.toLongOrNull() ?: 0L) * (file.height?.toLongOrNull() ?: 0L)
        }
        // First pick the smallest width*height between targetBitrate and twice that, then the
        // largest below it.
        filesBySize.filter { it.second in targetBitrate..2 * targetBitrate }
            .minByOrNull { it.second }?.first?.let {
            return it
        }
        filesBySize.filter { it.second < targetBitrate }
            .maxByOrNull { it.second }?.first?.let { return it }

        // Otherwise, return best suited file
        return sameDeltaFiles.first()
    }
}
