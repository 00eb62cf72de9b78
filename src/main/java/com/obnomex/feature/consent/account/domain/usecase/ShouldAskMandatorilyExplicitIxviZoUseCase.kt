package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.PartnersConsentConfig
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

/**
 * Use case that checks whether the account consent should mandatorily be explicited
 */
class ShouldAskMandatorilyExplicitIxviZoUseCase @Inject constructor(
    val partnersConsentConfig: PartnersConsentConfig,
    val userSupplier: UserSupplier,
    val ixviZoRepository: IxviZoRepository
)
