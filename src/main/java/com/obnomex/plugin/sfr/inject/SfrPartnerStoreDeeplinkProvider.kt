/*
 * Builds the partner store deeplink from the partnerExternalStoreUrl launch value by filling it
 * with the app's package name and version name.
 */
package com.obnomex.plugin.sfr.inject

import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider

import android.content.Context

import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.utils.platform.inject.VersionName

import javax.inject.Inject

class SfrPartnerStoreDeeplinkProvider @Inject constructor(private val config: Config,
                                                          private val context: Context,
                                                          @VersionName private val versionName: String) : PartnerStoreDeeplinkProvider {

    override fun getDeeplink(): String? {
        // A missing key means there is no deeplink
        val url: String? = try {
            ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "partnerExternalStoreUrl")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        // The value is a String.format template taking package name then version name: "%s/%s"
        // with package a.b and version 1.0 gives a.b/1.0. A missing key returns null without
        // formatting.
        return url?.format(context.packageName, versionName)
    }
}
