/*
 * Toothpick factory that builds RevokeDeviceConfirmationFormRepository, taking its form factory
 * from the scope the request comes from.
 */
package com.obnomex.feature.devicesmanagementcenter.data.repository

import factory.RevokeDeviceConfirmationFormFactory
import toothpick.Factory
import toothpick.Scope

class RevokeDeviceConfirmationFormRepository__Factory : Factory<RevokeDeviceConfirmationFormRepository> {
    /**
     * Returns the given scope unchanged, so the repository is not bound to any particular scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * With every annotation flag false, this factory does not keep the repository as a singleton.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): RevokeDeviceConfirmationFormRepository {
        val targetScope = getTargetScope(scope)
        // The form factory is looked up in the target scope.
        return com.obnomex.feature.devicesmanagementcenter.data.repository.RevokeDeviceConfirmationFormRepository(
            targetScope.getInstance(RevokeDeviceConfirmationFormFactory::class.java) as RevokeDeviceConfirmationFormFactory
        )
    }
}
