/*
 * Implements DeviceConsentConfig by holding one injected Config, which it exposes as a public Java
 * field.
 */
package com.obnomex.shared.common.feature.consent.inject

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.device.domain.DeviceConsentConfig
import javax.inject.Inject

class DeviceConsentConfigImpl @Inject constructor(
        @JvmField val config: Config
        ): DeviceConsentConfig
