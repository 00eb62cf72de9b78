package watchnext

/**
 * Reads and writes the programs of the Watch Next row.
 */
interface WatchNextRepository
