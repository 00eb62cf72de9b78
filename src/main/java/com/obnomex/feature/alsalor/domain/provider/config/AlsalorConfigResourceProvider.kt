package com.obnomex.feature.alsalor.domain.provider.config

import com.obnomex.component.config.domain.Config
import javax.inject.Inject

/**
 * Config is public because the TV alsalor modal reads it and casts it.
 */
class AlsalorConfigResourceProvider @Inject constructor(
    val config: Config
)
