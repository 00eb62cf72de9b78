/*
 * Immutable input for a premium authentication request.
 */
package app.premium4

import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen

/**
 * offer defaults to null, but the parameters after it have no default, so a caller that leaves out
 * offer must name fields and hasSubscriptionConfirmed.
 */
data class PremiumAuthenticationRequest(
    val screen: PremiumAuthenticationRequestScreen,
    val redirectIfAccess: Boolean,
    val offer: SubscribableOffer? = null,
    val fields: List<ValueField<*>>,
    val hasSubscriptionConfirmed: Boolean
)
