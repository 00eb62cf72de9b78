package app.diskcache

/**
 * A key-value store of entries, each made of a fixed number of files.
 */
interface Cache {
    /** The committed entry for key, or null when it is missing or incomplete. */
    fun snapshot(key: Entry): DiskCache.Snapshot?

    /** Runs block on an editor for key; its writes are committed when block returns. */
    fun <T> edit(key: Entry, block: CacheEditor.() -> T): T

    fun remove(key: Entry)
}
