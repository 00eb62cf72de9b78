/*
 * Gets a JWT by handing the force flag to JwtRepository.refresh and returning its nullable result,
 * with no caching or error handling of its own.
 */
package com.obnomex.component.jwt.domain.usecase

import auth.token.Jwt
import javax.inject.Inject
import jwt.JwtRepository
import usecase.GetOrFetchJwtUseCase

/**
 * Default implementation of [GetOrFetchJwtUseCase]
 */
class DefaultGetOrFetchJwtUseCase @Inject constructor(
    val jwtRepository: JwtRepository,
) : GetOrFetchJwtUseCase {
    override suspend fun invoke(force: Boolean): Jwt? = jwtRepository.refresh(force)
}
