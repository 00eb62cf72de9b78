/*
 * Holds the injected Config, which the purpose-consent use case casts and reads app launch values
 * from.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class GetDidomiConfigUseCase @Inject constructor(
    val config: Config,
)
