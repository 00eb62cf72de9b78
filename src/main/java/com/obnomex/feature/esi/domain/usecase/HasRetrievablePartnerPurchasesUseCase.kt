package com.obnomex.feature.esi.domain.usecase

import javax.inject.Inject
import partner.ExposePartnerOffersUseCase
import result.ResultValue
import app.result.ResultSupplier

/**
 * Toothpick builds this through HasRetrievablePartnerPurchasesUseCase__Factory.
 */
class HasRetrievablePartnerPurchasesUseCase @Inject constructor(
    exposePartnerOffers: ExposePartnerOffersUseCase
) : ResultSupplier<Boolean> {

    // Always fails.
    override operator fun invoke(): ResultValue<Boolean> {
        throw NullPointerException()
    }
}
