/*
 * Supplies the SfrConfig API base URL by reading the sfrPartnerEndpoint key from the shared
 * Config.
 */
package com.obnomex.plugin.sfr.data

import com.obnomex.component.config.domain.Config
import com.obnomex.plugin.sfr.domain.SfrConfig
import javax.inject.Inject

/**
 * Backs SfrConfig with the shared Config.
 */
class SfrConfigImpl @Inject constructor(
    private val config: Config
) : SfrConfig {
    /**
     * Read from Config on every access, so nothing is cached here.
     */
    override val sfrApiUrl: String
        get() = config.getString("sfrPartnerEndpoint")
}
