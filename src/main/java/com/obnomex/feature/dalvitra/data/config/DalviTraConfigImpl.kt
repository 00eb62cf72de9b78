package com.obnomex.feature.dalvitra.data.config

import adconfig.AdEngineConfig
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

/**
 * Meets the AdEngineConfig contract with the injected Config.
 */
class DalviTraConfigImpl @Inject constructor(private val config: Config) : AdEngineConfig
