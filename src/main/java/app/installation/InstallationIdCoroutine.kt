/*
 * Suspending helper that returns the store's installation ID from getInstallationId.
 */
package app.installation

import com.obnomex.plugin.installationid.domain.InstallationIdStore

internal suspend fun InstallationIdStore.InstallationIdCoroutine() = getInstallationId()
