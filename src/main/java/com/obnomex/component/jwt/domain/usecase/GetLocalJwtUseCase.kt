package com.obnomex.component.jwt.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import jwt.JwtSupplier

/**
 * Use case for retrieving the locally stored Jwt. [JwtSupplier]
 */
@Singleton
class GetLocalJwtUseCase @Inject constructor(
    private val jwtSupplier: JwtSupplier,
)
