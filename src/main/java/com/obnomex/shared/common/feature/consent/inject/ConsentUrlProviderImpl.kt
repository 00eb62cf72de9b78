/*
 * Implements ConsentUrlProvider around one injected Config, which it exposes as a public Java
 * field.
 */
package com.obnomex.shared.common.feature.consent.inject

import com.obnomex.component.config.domain.Config
import consent.ConsentUrlProvider
import javax.inject.Inject

class ConsentUrlProviderImpl @Inject constructor(
    @JvmField val config: Config
) : ConsentUrlProvider
