/*
 * Implements StaticContentConfig by holding an injected Config, and declares no members of its
 * own.
 */
package com.obnomex.feature.staticcontent.domain.config

import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import config.StaticContentConfig

class StaticContentConfigImpl @Inject constructor(
    val config: Config
) : StaticContentConfig {

}
