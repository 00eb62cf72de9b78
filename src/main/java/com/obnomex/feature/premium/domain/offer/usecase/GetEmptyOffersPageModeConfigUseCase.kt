/*
 * Only holds the injected Config, exposed as a public property.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class GetEmptyOffersPageModeConfigUseCase @Inject constructor(
    val config: Config,
) {

}
