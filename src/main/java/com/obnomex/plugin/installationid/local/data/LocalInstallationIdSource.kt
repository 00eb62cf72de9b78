/*
 * Loads the installation ID with loadInstallationId on the IO dispatcher and keeps the result in
 * memory, so later calls return it without switching threads.
 */
package com.obnomex.plugin.installationid.local.data

import android.content.Context
import app.installation2.loadInstallationId
import com.obnomex.plugin.installationid.domain.InstallationIdSource
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class LocalInstallationIdSource @Inject constructor(
    val context: Context,
    dispatcherProvider: DispatcherProvider
) : InstallationIdSource {
    private var cachedInstallationId: String? = null

    /**
     * With a cached value, the also block writes back the same string; otherwise the loaded value
     * is stored before it is returned.
     */
    override suspend fun run(): String = cachedInstallationId ?: withContext(Dispatchers.IO) {
        loadInstallationId(this@LocalInstallationIdSource)
    }.also {
        cachedInstallationId = it
    }
}
