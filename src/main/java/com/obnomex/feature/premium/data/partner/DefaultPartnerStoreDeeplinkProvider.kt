/*
 * Returns the partner's external store URL from the app-launch config values, or null when that
 * key is absent.
 */
package com.obnomex.feature.premium.data.partner

import com.obnomex.component.config.domain.Config as Config2
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider
import javax.inject.Inject

class DefaultPartnerStoreDeeplinkProvider @Inject constructor(
    val config: Config2,
) : PartnerStoreDeeplinkProvider {

    override fun getDeeplink(): String? {
        // Throws ClassCastException when config is not a ConfigImpl.
        val appLaunchValues = (config as ConfigImpl).getAppLaunchValues()
        return try {
            ConfigImpl.getRequiredValue(appLaunchValues, "partnerExternalStoreUrl")
        } catch (e: MissingAppLaunchKeyException) {
            // Only a missing key becomes null; any other exception from the lookup propagates.
            null
        }
    }
}
