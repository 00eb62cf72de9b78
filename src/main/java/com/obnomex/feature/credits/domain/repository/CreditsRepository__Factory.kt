/*
 * Builds CreditsRepository for Toothpick without reflection. createInstance works out the target
 * scope, fetches the CreditsServer binding from it, and hands it to the constructor. All five
 * has*Annotation answers are false, so Toothpick treats the class as neither singleton, releasable
 * nor scoped.
 */
package com.obnomex.feature.credits.domain.repository

import com.obnomex.feature.credits.data.api.CreditsServer

import toothpick.Factory
import toothpick.Scope

class CreditsRepository__Factory : Factory<CreditsRepository> {
    override fun createInstance(scope: Scope): CreditsRepository {
        // The scope is resolved first so the dependency lookup below runs against it. Here it is
        // the requesting scope itself.
        val targetScope = getTargetScope(scope)
        val parentScope0 = targetScope
        return CreditsRepository(parentScope0.getInstance(CreditsServer::class.java) as CreditsServer)
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope is returned unchanged, so creation never moves up to an ancestor scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
