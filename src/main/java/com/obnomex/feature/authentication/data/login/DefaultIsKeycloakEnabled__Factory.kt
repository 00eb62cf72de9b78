/*
 * Builds DefaultIsKeycloakEnabled through its no-argument constructor in the requesting scope.
 * Every flag is false, so Toothpick makes a new instance each time.
 */
package com.obnomex.feature.authentication.data.login

import toothpick.Factory
import toothpick.Scope

/**
 * The suppression silences the class naming inspection, which the double underscore in the name
 * would otherwise trigger.
 */
@Suppress("ClassName")
class DefaultIsKeycloakEnabled__Factory : Factory<DefaultIsKeycloakEnabled> {
    /**
     * Nothing is resolved from the scope, so no binding is required.
     */
    override fun createInstance(scope: Scope): DefaultIsKeycloakEnabled {
        return DefaultIsKeycloakEnabled()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
