/*
 * Declares an injectable PremiumFeaturesItemViewBuilder with an empty class body.
 */
package com.obnomex.feature.premium.presentation.offer

import premium.PremiumFeaturesItemViewBuilder
import javax.inject.Inject

class DefaultPremiumFeaturesItemViewBuilder @Inject constructor() : PremiumFeaturesItemViewBuilder
