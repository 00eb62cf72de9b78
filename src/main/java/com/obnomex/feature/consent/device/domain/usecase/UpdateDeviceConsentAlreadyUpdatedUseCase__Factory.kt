/*
 * Toothpick factory for UpdateDeviceConsentAlreadyUpdatedUseCase. It looks up
 * DeviceConsentUpdatedPreferencesRepository in the scope returned by getTargetScope, which is the
 * scope passed in, and passes it to the constructor. Because all annotation flags are false, every
 * call creates a new use case, and any sharing of the repository comes from its own binding.
 */
package com.obnomex.feature.consent.device.domain.usecase

import com.obnomex.feature.consent.device.domain.DeviceConsentUpdatedPreferencesRepository
import toothpick.Factory
import toothpick.Scope

class UpdateDeviceConsentAlreadyUpdatedUseCase__Factory : Factory<UpdateDeviceConsentAlreadyUpdatedUseCase> {
    override fun createInstance(scope: Scope): UpdateDeviceConsentAlreadyUpdatedUseCase {
        val repository = getTargetScope(scope)
            .getInstance(DeviceConsentUpdatedPreferencesRepository::class.java) as DeviceConsentUpdatedPreferencesRepository
        return UpdateDeviceConsentAlreadyUpdatedUseCase(repository)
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
