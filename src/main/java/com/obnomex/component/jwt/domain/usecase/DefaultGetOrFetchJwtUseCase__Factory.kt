/*
 * Toothpick factory for DefaultGetOrFetchJwtUseCase with no scope or singleton flags set. It
 * resolves JwtRepository from the scope it is called with.
 */
package com.obnomex.component.jwt.domain.usecase

import jwt.JwtRepository
import toothpick.Factory
import toothpick.Scope

class DefaultGetOrFetchJwtUseCase__Factory : Factory<DefaultGetOrFetchJwtUseCase> {
    override fun getTargetScope(scope: Scope) = scope

    /**
     * The target scope is the caller's own, so JwtRepository must be bound there or in a parent
     * scope, or getInstance fails.
     */
    override fun createInstance(scope: Scope) =
        DefaultGetOrFetchJwtUseCase(getTargetScope(scope).getInstance(JwtRepository::class.java) as JwtRepository)

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false
}
