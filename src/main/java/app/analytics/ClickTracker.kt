package app.analytics

/** Tags the selection of a block's selector entry, by the id of the block then shown. */
interface ClickTracker {
    fun track(blockId: String)
}
