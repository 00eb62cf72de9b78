/*
 * Lets Toothpick create FirebaseInstallationIdSource, which needs no dependencies.
 */
package com.obnomex.plugin.installationid.firebase.data

import toothpick.Factory
import toothpick.Scope

class FirebaseInstallationIdSource__Factory : Factory<FirebaseInstallationIdSource> {

    /**
     * The root target scope, together with the true scope and singleton flags below, keeps one
     * instance in the root scope that every child scope asking for it shares.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): FirebaseInstallationIdSource {
        return FirebaseInstallationIdSource()
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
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

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
