/*
 * Creates GetLocalGeolocationUseCase instances for a Toothpick scope. createInstance looks up a
 * GetLocalJwtUseCase in the scope it is given and passes it to the constructor. Every annotation
 * query answers false, so the factory declares no scope, singleton or releasable handling, and
 * getTargetScope hands back the scope it receives.
 */
package com.obnomex.component.geolocation.usecase

import com.obnomex.component.jwt.domain.usecase.GetLocalJwtUseCase
import toothpick.Factory
import toothpick.Scope

class GetLocalGeolocationUseCase__Factory : Factory<GetLocalGeolocationUseCase> {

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

    override fun createInstance(scope: Scope): GetLocalGeolocationUseCase {
        val getLocalGeolocationUseCase: GetLocalGeolocationUseCase
        val currentScope = getTargetScope(scope)
        // The lookup result is cast with as, so a binding of another type fails here with a
        // ClassCastException.
        getLocalGeolocationUseCase = GetLocalGeolocationUseCase(
                getLocalJwt = currentScope.getInstance(GetLocalJwtUseCase::class.java) as GetLocalJwtUseCase
        )

        return getLocalGeolocationUseCase
    }

}
