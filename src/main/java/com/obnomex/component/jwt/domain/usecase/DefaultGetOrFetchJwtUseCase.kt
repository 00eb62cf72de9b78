package com.obnomex.component.jwt.domain.usecase

import javax.inject.Inject
import jwt.JwtRepository
import usecase.GetOrFetchJwtUseCase

/**
 * Default implementation of [GetOrFetchJwtUseCase]
 */
class DefaultGetOrFetchJwtUseCase @Inject constructor(
    val jwtRepository: JwtRepository,
) : GetOrFetchJwtUseCase
