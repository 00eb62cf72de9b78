/*
 * Implements PremiumSubscriptionResourceProvider around an Android Context, which the injector
 * supplies through the @Inject constructor.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import android.content.Context
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionResourceProvider
import javax.inject.Inject

class DefaultPremiumSubscriptionResourceProvider @Inject constructor(
    @JvmField val context: Context,
) : PremiumSubscriptionResourceProvider
