/*
 * Tries each installation-ID source in list order and returns the first ID one yields, moving past
 * any source that throws.
 */
package app.installid.lookup

import com.obnomex.plugin.installationid.domain.InstallationIdSource
import kotlin.coroutines.cancellation.CancellationException

class InstallationIdProvider(private val sources: List<InstallationIdSource>) :
    InstallationIdSource {

    override suspend fun run(): String {
        var lastException: Throwable? = null

        for (source in sources) {
            try {
                return source.run()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                lastException = e
            }
        }

        // Reached when every source failed or the list was empty; the cause is null in the empty
        // case.
        throw IllegalStateException(
            "No registered source could provide an installation ID",
            lastException
        )
    }
}
