/*
 * An authentication strategy that holds a UserSupplier as a public property, so callers can read
 * the current user.
 */
package com.obnomex.feature.premium.domain.subscription.strategy

import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class ConnectedPremiumAuthenticationStrategy @Inject constructor(
    val userSupplier: UserSupplier,
) : PremiumAuthenticationStrategy
