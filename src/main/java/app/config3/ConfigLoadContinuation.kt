/*
 * Reads the local launch config on the IO dispatcher, unwraps it with getOrThrow as a Map, then
 * resolves its key aliases using the platform and environment prefixes.
 */
package app.config3

import app.compose.helpers.ComposeHelpers
import app.core2.getOrThrow
import com.obnomex.component.config.domain.ConfigImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigImpl.loadResolvedValues(): Map<*, *> {
    val raw = withContext(Dispatchers.IO) { getLocalAppLaunch() }.getOrThrow() as Map<*, *>
    return ComposeHelpers.resolveKeyAliases(platformPrefix, environmentPrefix, raw)
}
