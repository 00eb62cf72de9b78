package com.obnomex.feature.dalvitra.domain.config

import com.obnomex.component.config.domain.Config

/**
 * The ad engine's view of the app configuration.
 */
interface DalviTraConfig {
    val config: Config
}
