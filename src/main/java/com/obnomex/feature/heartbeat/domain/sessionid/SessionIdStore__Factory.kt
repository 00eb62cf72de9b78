/*
 * Toothpick factory for SessionIdStore. It targets the root scope and reports scope and singleton
 * annotations, so one store is kept there and shared by every scope below it; that instance is
 * built with no arguments.
 */
package com.obnomex.feature.heartbeat.domain.sessionid

import toothpick.Factory
import toothpick.Scope

class SessionIdStore__Factory : Factory<SessionIdStore> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = true

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): SessionIdStore {
        return SessionIdStore()
    }
}
