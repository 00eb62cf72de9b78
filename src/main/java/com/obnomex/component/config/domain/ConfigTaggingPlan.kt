package com.obnomex.component.config.domain

/**
 * Reports the loading of the config.
 */
interface ConfigTaggingPlan {
    fun reportConfigLoadStart()

    /** The config is loaded from [types]. */
    fun reportConfigLoaded(types: List<ConfigType>)
}
