/*
 * Toothpick factory for CreateOfflineHeartbeatDataBagUseCaseImpl. It resolves in the caller's
 * scope, reports no scope, singleton or releasable annotations, and builds the object with the
 * no-argument constructor, so each request yields a new object.
 */
package com.obnomex.feature.heartbeat.domain.usecase

import toothpick.Factory
import toothpick.Scope

class CreateOfflineHeartbeatDataBagUseCaseImpl__Factory : Factory<CreateOfflineHeartbeatDataBagUseCaseImpl> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CreateOfflineHeartbeatDataBagUseCaseImpl {
        return CreateOfflineHeartbeatDataBagUseCaseImpl()
    }
}
