/*
 * Reads the bundled raw JSON resource, decodes it into wrapped values, and returns only the
 * non-null values, unwrapped, as a string map.
 */
package app.applaunch

import app.core2.Result
import com.obnomex.component.config.data.applaunch.AppLaunchLocalDataSourceImpl
import okio.buffer
import okio.source

class LocalAppLaunchLoader(
    private val dataSource: AppLaunchLocalDataSourceImpl
) {
    fun load(): Result<Map<String, String>> {
        val configInput = dataSource.context.resources.openRawResource(R.raw.applaunch).source().buffer()

        return configInput.use {
            val cfg = configInput.readUtf8()

            // Entries whose value is null are dropped here, so the !! below cannot throw.
            val data = dataSource.stateHolder.decodeFromString<Map<String, ApplaunchValue>>(cfg).filterValues {
                it.value != null
            }
            Result.Success(data.mapValues { it.value.value!! })
        }
    }
}
