/*
 * Creates DefaultJwtRepository instances for a Toothpick scope. createInstance resolves five
 * dependencies from the scope it receives and passes them to the constructor, whose init block
 * immediately registers callbacks on every header strategy. All annotation queries answer false,
 * so no scope, singleton or releasable handling is declared, and getTargetScope returns the
 * incoming scope unchanged.
 */
package com.obnomex.component.jwt.data

import headers.HeadersStrategyCollection
import app.jwt.IsJwtValidUseCase
import app.jwt.JwtServer
import jwt.JwtConsumer
import jwt.JwtSupplier
import toothpick.Factory
import toothpick.Scope

class DefaultJwtRepository__Factory : Factory<DefaultJwtRepository> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DefaultJwtRepository {
        val defaultJwtRepository: DefaultJwtRepository
        val currentScope = getTargetScope(scope)
        // Each dependency is looked up by its interface class, so the scope's bindings decide
        // which implementations the repository gets. Each as cast throws a ClassCastException if a
        // binding has another type.
        defaultJwtRepository = DefaultJwtRepository(
                headersStrategyCollection = currentScope.getInstance(HeadersStrategyCollection::class.java) as HeadersStrategyCollection,
                jwtServer = currentScope.getInstance(JwtServer::class.java) as JwtServer,
                tokenSupplier = currentScope.getInstance(JwtSupplier::class.java) as JwtSupplier,
                tokenConsumer = currentScope.getInstance(JwtConsumer::class.java) as JwtConsumer,
                isJwtValid = currentScope.getInstance(IsJwtValidUseCase::class.java) as IsJwtValidUseCase
        )

        return defaultJwtRepository
    }

}
