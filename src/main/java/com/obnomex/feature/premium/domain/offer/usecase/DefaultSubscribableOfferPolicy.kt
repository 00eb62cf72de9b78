package com.obnomex.feature.premium.domain.offer.usecase

import app.premium.offers2.SubscribableOfferPolicy
import javax.inject.Inject

/**
 * Default implementation of [SubscribableOfferPolicy].
 */
class DefaultSubscribableOfferPolicy @Inject constructor() : SubscribableOfferPolicy {
}
