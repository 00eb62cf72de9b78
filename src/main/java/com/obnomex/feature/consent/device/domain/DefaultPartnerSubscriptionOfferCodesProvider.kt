/*
 * Implements SetSupplier with no items, so getItems always returns an empty set.
 */
package com.obnomex.feature.consent.device.domain

import app.selection.SetSupplier
import javax.inject.Inject

class DefaultPartnerSubscriptionOfferCodesProvider @Inject constructor() : SetSupplier {
    override fun getItems(): Set<String> = emptySet()
}
