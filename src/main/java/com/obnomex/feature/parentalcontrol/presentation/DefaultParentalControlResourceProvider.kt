/*
 * Builds the parental-control domain message each time getDomainMessage is called, by formatting a
 * localized string resource with the config value stored under "domainNameWebSite".
 */
package com.obnomex.feature.parentalcontrol.presentation

import android.content.Context
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import parentalcontrol.ParentalControlResourceProvider

class DefaultParentalControlResourceProvider @Inject constructor(
    val context: Context,
    private val config: Config
) : ParentalControlResourceProvider {

    override fun getDomainMessage(): String =
        String.format(
            context.getString(R.string.f_rated_at_pg_parent_with_domain_website_website_for_more_details),
            config.getString("domainNameWebSite")
        )
}
