package com.obnomex.feature.premium.presentation.subscription.parent

import android.content.Context
import premium.PremiumSubscriptionResourceProvider
import javax.inject.Inject

class DefaultPremiumSubscriptionResourceProvider @Inject constructor(
    @JvmField val context: Context,
) : PremiumSubscriptionResourceProvider
