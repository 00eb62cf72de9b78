/*
 * Injectable ResultSupplier<Boolean> built from an ExposePartnerOffersUseCase, which the
 * constructor accepts but does not keep.
 */
package com.obnomex.feature.esi.domain.usecase

import javax.inject.Inject
import partner.ExposePartnerOffersUseCase
import io.reactivex.rxjava3.core.Single
import app.result.ResultSupplier

class HasRetrievablePartnerPurchasesUseCase @Inject constructor(
    exposePartnerOffers: ExposePartnerOffersUseCase
) : ResultSupplier<Boolean> {

    // Always fails.
    override operator fun invoke(): Single<Boolean> {
        // The exception is thrown at the call site instead of being delivered through a Single.
        throw NullPointerException()
    }
}
