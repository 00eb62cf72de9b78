/*
 * Exposes the injected Config through the DalviTraConfig contract's config property and adds
 * nothing else.
 */
package com.obnomex.feature.dalvitra.data.config

import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class DalviTraConfigImpl @Inject constructor(override val config: Config) : DalviTraConfig
