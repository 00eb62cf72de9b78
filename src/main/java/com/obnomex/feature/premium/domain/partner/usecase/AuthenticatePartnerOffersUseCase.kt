package com.obnomex.feature.premium.domain.partner.usecase

/**
 * Signs the user in with the partner that sells an offer before the offer is subscribed.
 */
interface AuthenticatePartnerOffersUseCase
