package com.obnomex.component.deeplink.domain.matcher

import deeplink.DeepLinkParamSanitizer
import javax.inject.Inject

/**
 * Replaces the "offerCode" parameter value when it is listed in the matching configuration.
 */
class DefaultDeepLinkParamSanitizer @Inject constructor(
    private val sanitizeConfigurations: List<DeepLinkParamSanitizer.Configuration>
) : DeepLinkParamSanitizer {
    override fun sanitizeParam(param: String?): String? {
        // Only the first offerCode configuration applies. If there is none, or the value is not
        // listed, param is returned unchanged.
        sanitizeConfigurations.firstOrNull { it.name == "offerCode" }?.let {
            if (it.values.contains(param)) {
                return it.replacement
            }
        }
        return param
    }
}
