/*
 * Toothpick factory that builds SfrPartnerDataStore with no dependencies to resolve.
 */
package com.obnomex.plugin.sfr.data

import toothpick.Factory
import toothpick.Scope

class SfrPartnerDataStore__Factory : Factory<SfrPartnerDataStore> {

    /**
     * The root scope plus the singleton flag make Toothpick keep one store for every scope, so all
     * injections share the same flows.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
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

    override fun createInstance(scope: Scope): SfrPartnerDataStore {
        return SfrPartnerDataStore()
    }

}
