package app.ads

/**
 * Fetches ads for a content: the ad block at an offset, and the offsets (cue points) that have one.
 */
interface AdRequester {
    suspend fun fetchBlock(offset: Long): Any?

    suspend fun requestOffsets(): List<Long>
}
