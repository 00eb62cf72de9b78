/*
 * Implements AuthenticatePartnerOffersUseCase with a no-argument constructor that is marked for
 * injection.
 */
package com.obnomex.feature.premium.domain.partner.usecase

import com.obnomex.feature.premium.domain.partner.usecase.AuthenticatePartnerOffersUseCase

import javax.inject.Inject

class DefaultAuthenticatePartnerOffersUseCase @Inject constructor() : AuthenticatePartnerOffersUseCase
