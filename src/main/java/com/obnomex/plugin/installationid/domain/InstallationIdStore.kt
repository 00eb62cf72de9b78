/*
 * Supplies the installation ID by asking InstallationIdSource and keeping a successful result in
 * memory. getInstallationId holds the mutex across both the cache check and the fetch, so
 * concurrent first callers wait and then reuse the stored value. A failed fetch stores nothing, so
 * the next call tries the source again.
 */
package com.obnomex.plugin.installationid.domain

import app.installation.InstallationIdSupplier
import com.obnomex.utils.logging.StackTraceTaggingPlan
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InstallationIdStore @Inject constructor(
    private val installationIdSource: InstallationIdSource,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan
) : InstallationIdSupplier {

    private val mutex = Mutex()
    /**
     * This stays null until a fetch succeeds; after that it is never cleared.
     */
    private var installationId: String? = null

    override suspend fun getInstallationId(): String = mutex.withLock {
        installationId?.let { return@withLock it }
        return@withLock fetchInstallationId()
    }

    private suspend fun fetchInstallationId(): String = try {
        val installationId = installationIdSource.run()
        this@InstallationIdStore.installationId = installationId
        installationId
    } catch (exception: Exception) {
        coroutineContext.ensureActive() // a cancelled caller stays cancelled (the sources wrap its cancellation)
        // Failures are reported with no extra attributes and then rethrown wrapped, so callers
        // always see IllegalStateException with the cause attached.
        stackTraceTaggingPlan.trackError(exception, emptyMap())
        throw IllegalStateException("Installation ID not available", exception)
    }
}
