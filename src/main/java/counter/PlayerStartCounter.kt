package counter

import app.player4.MediaPlayer

/**
 * Tells where a playback started, for the start tag of the player tagging plan.
 */
interface PlayerStartCounter {

    /**
     * A resumed item (with progress) starts where the player is; otherwise a live program starts
     * at its own start timestamp, and anything else where the player is.
     */
    fun resolveStartTimestamp(player: MediaPlayer, startTimestamp: Long?, hasNonZeroProgress: Boolean): Long? =
        if (hasNonZeroProgress) player.position else startTimestamp ?: player.position
}
