/*
 * Injectable class whose constructor takes a Config but keeps no reference to it.
 */
package com.obnomex.component.layout.domain.usecase.chromecast

import com.obnomex.component.config.domain.Config as Config2
import javax.inject.Inject

class GetChromecastFlowVersionUseCase @Inject constructor(
    config: Config2
)
