package watchnext

import androidx.tvprovider.media.tv.WatchNextProgram

/**
 * Reads and writes the programs of the Watch Next row.
 */
interface WatchNextRepository {
    fun getProgram(internalProviderId: String): WatchNextProgram?

    fun insertProgram(program: WatchNextProgram): Long?

    fun updateProgram(programId: Long, program: WatchNextProgram)

    fun deleteProgram(programId: Long)
}
