/*
 * Decides whether a JWT is usable. A null token is invalid and a token without an expiry is always
 * valid. Otherwise, the current time must come before the expiry minus 15 seconds.
 */
package com.obnomex.component.jwt.data

import java.time.Duration
import javax.inject.Inject
import app.jwt.IsJwtValidUseCase
import auth.token.Jwt
import com.obnomex.component.time.api.TimeRepository

class DefaultIsJwtValidUseCase @Inject constructor(
    private val timeRepository: TimeRepository,
) : IsJwtValidUseCase {

    override suspend fun invoke(jwt: Jwt?): Boolean {
        if (jwt == null) return false
        val expiresAt = jwt.decoded.expiresAt ?: return true
        // The token is treated as expired slightly before its actual expiry
        return timeRepository.currentInstant() < expiresAt.minus(clockSkew)
    }

    companion object {
        /**
         * For a token expiring at 12:00:00, validity ends at 11:59:45.
         */
        private val clockSkew: Duration = Duration.ofSeconds(15)
    }
}
