/*
 * Singleton that reads the layout-tagging flag from Config on each access, with false as the
 * default.
 */
package com.obnomex.player.reporter.nielsen

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NielsenConfig @Inject constructor(
    private val config: Config
) {

    val isLayoutTaggingEnabled: Boolean
        get() {
            return (config as ConfigImpl).getBooleanOrDefault("nielsenLayoutTaggingEnabled", false)
        }
}
