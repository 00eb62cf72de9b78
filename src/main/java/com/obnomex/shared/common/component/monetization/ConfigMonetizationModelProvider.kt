/*
 * Implements MonetizationModelProvider with no members of its own, exposing the injected Config as
 * a public property.
 */
package com.obnomex.shared.common.component.monetization

import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import monetization.MonetizationModelProvider

class ConfigMonetizationModelProvider @Inject constructor(
    val config: Config
) : MonetizationModelProvider {
}
