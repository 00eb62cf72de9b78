/*
 * Implements PartnersConsentConfig around one injected Config, which it exposes as a public Java
 * field.
 */
package com.obnomex.shared.common.feature.consent.inject

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.account.domain.PartnersConsentConfig
import javax.inject.Inject

class PartnersConsentConfigImpl @Inject constructor(
    @JvmField val config: Config
) : PartnersConsentConfig
