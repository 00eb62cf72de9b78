/*
 * Keeps a JWT current, fetching a new one from JwtServer only when the stored token fails
 * IsJwtValidUseCase. refresh and the header-strategy callbacks installed in init share one Mutex,
 * so refreshes and header-driven clears run one at a time. Tokens are written through JwtConsumer
 * and read through JwtSupplier. A successful server response is converted into a Jwt before it is
 * stored.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult
import headers.HeadersStrategyCollection
import javax.inject.Inject
import app.jwt.IsJwtValidUseCase
import app.jwt.JwtServer
import jwt.JwtConsumer
import jwt.JwtRepository
import jwt.JwtSupplier
import auth.token.Jwt
import auth.token.TokenPayload
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tokens.TokenAction

class DefaultJwtRepository @Inject constructor(
    headersStrategyCollection: HeadersStrategyCollection,
    private val jwtServer: JwtServer,
    private val tokenSupplier: JwtSupplier,
    private val tokenConsumer: JwtConsumer,
    private val isJwtValid: IsJwtValidUseCase,
) : JwtRepository {

    private val mutex = Mutex()

    init {
        // A strategy calls back when its header values change; the stored token was issued for the
        // old values, so it is cleared (under the refresh's lock) and the next refresh fetches a new one.
        val jwtProvider = TokenAction { mutex.withLock { tokenConsumer.set(null) } }
        for (strategy in headersStrategyCollection.strategies) {
            strategy.setCallback(jwtProvider)
        }
    }

    /**
     * Refresh the JWT token
     * prevent several concurrent calls
     */
    override suspend fun refresh(force: Boolean): Jwt? {
        // The lock is released in the finally block, so an exception from fetchJwt or the store
        // still frees it before reaching the caller. Callers that arrive meanwhile wait their turn
        // and may find a valid token already stored.
        mutex.lock()
        try {
            if (force) tokenConsumer.set(null)
            val storedToken = tokenSupplier.get()
            if (!isJwtValid(storedToken)) {
                val jwtResult = jwtServer.fetchJwt()
                when (jwtResult) {
                    is JwtResult.Success -> {
                        jwtResult.run {
                            Jwt(
                                rawString,
                                Jwt.Decoded(
                                    decoded.expiration,
                                    decoded.geo?.let {
                                        // Geo data, when present, is copied field by field into a
                                        // TokenPayload; missing geo data leaves the payload null.
                                        TokenPayload(
                                            areas = it.areas,
                                            countryCode = it.countryCode,
                                            lag = it.lag,
                                            ip = it.ip,
                                            isp = it.isp,
                                            asn = it.asn,
                                            isAnonymous = it.isAnonymous,
                                        )
                                    },
                                ),
                            )
                        }.apply {
                            tokenConsumer.set(this)
                        }
                    }
                    is JwtResult.Error -> null
                }
            }
            // The result is read back from the supplier rather than taken from the built Jwt. On
            // JwtResult.Error nothing is stored, so this returns whatever the supplier still
            // holds.
            return tokenSupplier.get()
        } finally {
            mutex.unlock()
        }
    }
}
