/*
 * A concrete class with no body, so PremiumSubscriptionNavigator is used exactly as it is
 * declared.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import javax.inject.Inject
import app.premium5.PremiumSubscriptionNavigator

class DefaultPremiumSubscriptionNavigator @Inject constructor() : PremiumSubscriptionNavigator
