/*
 * Toothpick factory for GetLocalJwtUseCase that marks the result as a singleton held in the root
 * scope.
 */
package com.obnomex.component.jwt.domain.usecase

import jwt.JwtSupplier
import toothpick.Factory
import toothpick.Scope

class GetLocalJwtUseCase__Factory : Factory<GetLocalJwtUseCase> {
    override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

    /**
     * JwtSupplier is looked up in the root scope, not the caller's, so its binding must be visible
     * from the root.
     */
    override fun createInstance(scope: Scope) =
        GetLocalJwtUseCase(getTargetScope(scope).getInstance(JwtSupplier::class.java) as JwtSupplier)

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = true

    override fun hasSingletonAnnotation() = true
}
