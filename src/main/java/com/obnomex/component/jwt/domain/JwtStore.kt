package com.obnomex.component.jwt.domain

import javax.inject.Inject
import javax.inject.Singleton
import jwt.JwtConsumer
import jwt.JwtSupplier
import auth.token.Jwt

/**
 * This class is a store for the JWT.
 */
@Singleton
class JwtStore @Inject constructor() : JwtConsumer, JwtSupplier {
    /**
     * Null until the first token is stored.
     */
    private var jwt: Jwt? = null

    override fun get(): Jwt? = jwt

    override fun set(jwt: Jwt?) {
        this.jwt = jwt
    }
}
