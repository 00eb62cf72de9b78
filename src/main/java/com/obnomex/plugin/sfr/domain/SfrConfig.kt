package com.obnomex.plugin.sfr.domain

/**
 * The SFR plugin's settings from the app config.
 */
interface SfrConfig {
    /** Base url of the SFR partner API (the "sfrPartnerEndpoint" app-launch value). */
    val sfrApiUrl: String
}
