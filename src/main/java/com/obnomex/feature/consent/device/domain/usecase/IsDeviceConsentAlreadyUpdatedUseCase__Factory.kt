/*
 * Toothpick factory for IsDeviceConsentAlreadyUpdatedUseCase. It resolves
 * DeviceConsentUpdatedPreferencesRepository from the given scope and passes it to the constructor.
 * Each call builds a new use case, because every flag here reports false. Whether several use
 * cases share one repository therefore depends on how that repository is bound, not on this
 * factory.
 */
package com.obnomex.feature.consent.device.domain.usecase

import com.obnomex.feature.consent.device.domain.DeviceConsentUpdatedPreferencesRepository
import toothpick.Factory
import toothpick.Scope

class IsDeviceConsentAlreadyUpdatedUseCase__Factory : Factory<IsDeviceConsentAlreadyUpdatedUseCase> {
    override fun createInstance(scope: Scope): IsDeviceConsentAlreadyUpdatedUseCase {
        val repository = getTargetScope(scope)
            .getInstance(DeviceConsentUpdatedPreferencesRepository::class.java) as DeviceConsentUpdatedPreferencesRepository
        return IsDeviceConsentAlreadyUpdatedUseCase(repository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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
}
