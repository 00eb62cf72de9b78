package com.obnomex.component.jwt.domain

import javax.inject.Inject
import javax.inject.Singleton
import jwt.JwtConsumer
import jwt.JwtSupplier
import auth.token.JwtToken

/**
 * This class is a store for the JWT.
 */
@Singleton
class JwtStore @Inject constructor() : JwtConsumer, JwtSupplier {
    /**
     * Reading this before the first assignment throws UninitializedPropertyAccessException,
     * because there is no default token.
     */
    override lateinit var jwt: JwtToken
}
