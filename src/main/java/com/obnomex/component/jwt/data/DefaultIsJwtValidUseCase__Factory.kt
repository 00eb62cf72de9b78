/*
 * Creates DefaultIsJwtValidUseCase instances for a Toothpick scope. createInstance resolves a
 * TimeRepository from the scope it is given. Every annotation query answers false, so there is no
 * scope, singleton or releasable handling, and getTargetScope returns the incoming scope
 * unchanged.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope

class DefaultIsJwtValidUseCase__Factory : Factory<DefaultIsJwtValidUseCase> {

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

    override fun createInstance(scope: Scope): DefaultIsJwtValidUseCase {
        val defaultIsJwtValidUseCase: DefaultIsJwtValidUseCase
        val currentScope = getTargetScope(scope)
        // The as cast fails with a ClassCastException if TimeRepository is bound to an object of
        // another type.
        defaultIsJwtValidUseCase = DefaultIsJwtValidUseCase(
                timeRepository = currentScope.getInstance(TimeRepository::class.java) as TimeRepository
        )

        return defaultIsJwtValidUseCase
    }

}
