/*
 * Picks the device identifier, preferring the Google advertising id over the installation id.
 * Config can force the installation id instead, and the prefixed form is built from the same
 * resolution.
 */
package com.obnomex.shared.common.feature.platform

import advertisingid.AdvertisingIdSupplier
import advertisingid.NoAdvertisingId
import com.obnomex.plugin.advertisingid.google.data.GoogleAdvertisingIdSource
import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.obnomex.plugin.installationid.domain.InstallationIdStore
import com.obnomex.component.config.domain.Config
import app.installation.InstallationIdSupplier
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.platform.DeviceIdProvider

class DeviceIdProviderImpl @Inject constructor(
    private val advertisingIdSupplier: AdvertisingIdSupplier,
    private val installationIdSupplier: InstallationIdSupplier,
    private val config: Config
) : DeviceIdProvider {

    override fun resolveDeviceId(): String {
        // The supplier must be an AdvertisingIdStore, or the cast throws. A source of any other
        // type yields no advertising id.
        val advertisingId = ((advertisingIdSupplier as AdvertisingIdStore).advertisingIdSource as? GoogleAdvertisingIdSource)?.advertisingId
        var id: String? = advertisingId ?: NoAdvertisingId.id

        // The config string is parsed as an integer, and a non-numeric value makes toInt throw.
        // When it is 1, any advertising id is dropped.
        if (config.getString("preferInstallationIdAsDeviceId").toInt() == 1) {
            id = null
        }

        if (id == null) {
            val installationIdStore = installationIdSupplier as InstallationIdStore
            // Blocks the calling thread until the suspending installation-id lookup returns.
            id = runBlocking {
                installationIdStore.getInstallationId()
            }
        }

        return id
    }

    /**
     * For example, a resolved id "1234" gives "deviceid-1234".
     */
    override fun getPrefixedDeviceId(): String {
        return "deviceid-${resolveDeviceId()}"
    }
}
