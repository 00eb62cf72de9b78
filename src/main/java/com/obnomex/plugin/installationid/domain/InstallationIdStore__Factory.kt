/*
 * Builds InstallationIdStore for Toothpick by resolving an InstallationIdSource and a
 * StackTraceTaggingPlan from the requesting scope, in constructor order. No flag is true, so this
 * factory does not hold the store as a singleton, and the store's cached ID lasts only as long as
 * the instance that received it.
 */
package com.obnomex.plugin.installationid.domain

import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class InstallationIdStore__Factory : Factory<InstallationIdStore> {

    override fun createInstance(scope: Scope): InstallationIdStore {
        val targetScope = getTargetScope(scope)
        // The InstallationIdSource implementation that arrives depends on the binding visible from
        // this scope.
        val p0 = targetScope.getInstance(InstallationIdSource::class.java) as InstallationIdSource
        val p1 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
        return InstallationIdStore(p0, p1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
