/*
 * Builds the TV upsell's redirection text from a formatted string resource whose arguments are a
 * config value and the brand name.
 */
package com.obnomex.feature.alsalor.presentation.tv.strings

import android.content.Context
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.alsalor.domain.provider.config.AlsalorConfigResourceProvider
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import javax.inject.Inject

/**
 * context is public because TvAlsalorViewModel casts to this type and reads its strings through
 * it.
 */
class CalvaVelStringsResourceProvider @Inject constructor(
    val context: Context,
    private val configResourceProvider: AlsalorConfigResourceProvider
) : UpsellTvStringsProvider {

    /**
     * When the config has no alsalorRedirectionToBookContent key, the first format argument
     * becomes an empty string instead of an exception, so the method still returns the formatted
     * text.
     */
    fun getRedirectionToBookContentText(): String {
        return context.getString(
            R.string.tv_upsell_navigate_to_concurrents,
            try {
                configResourceProvider.config.getString("alsalorRedirectionToBookContent")
            } catch (e: MissingAppLaunchKeyException) {
                ""
            },
            context.getString(R.string.settings_brand_name)
        )
    }
}
