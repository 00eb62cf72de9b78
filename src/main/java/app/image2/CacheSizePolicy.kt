package app.image2

import android.os.SystemClock
import sizing.LayoutSpec
import sizing.MeasureSpecPair

/**
 * Heuristics based on the entry count of [FileCountGate.directory] and on requested sizes.
 */
internal class HeuristicDeletion(config: HeuristicConfig) : CanDeleteHeuristic {

    companion object {
        /**
         * The number of checks allowed before the directory is listed again.
         */
        private const val MAX_FILE_OPERATIONS = 30

        /**
         * The maximum time in milliseconds before the directory is listed again.
         */
        private const val MIN_HOUSEKEEPING_INTERVAL_MILLIS = 30_000L
    }

    /**
     * Returns whether the directory holds fewer than 800 entries; the listing is
     * refreshed only every few calls or after the interval has passed.
     */
    override fun isBelowFileLimit(): Boolean = synchronized(FileCountGate.lock) {
        // The count rises on every call. Once it reaches 30, or 30 s of uptime pass, the directory
        // is listed again.
        if (FileCountGate.operationCount++ >= MAX_FILE_OPERATIONS || SystemClock.uptimeMillis() > FileCountGate.lastCheckTimestamp + MIN_HOUSEKEEPING_INTERVAL_MILLIS) {
            FileCountGate.operationCount = 0
            FileCountGate.lastCheckTimestamp = SystemClock.uptimeMillis()
            // A directory that cannot be listed counts as empty, so it reports capacity.
            val dirSize = (FileCountGate.directory.list() ?: emptyArray()).size < 800
            FileCountGate.hasCapacity = dirSize
        }
        FileCountGate.hasCapacity
    }

    override fun isLargeSize(measured: MeasureSpecPair): Boolean {
        val width = if  (measured.width is LayoutSpec.ExactSpec) (measured.width as LayoutSpec.ExactSpec).size else Integer.MAX_VALUE
        val height = if  (measured.height is LayoutSpec.ExactSpec) (measured.height as LayoutSpec.ExactSpec).size else Integer.MAX_VALUE
        // Non-exact sides count as unbounded, so only an exact side of 100 or less makes the size
        // small.
        return width>100&&height>100
    }
}
