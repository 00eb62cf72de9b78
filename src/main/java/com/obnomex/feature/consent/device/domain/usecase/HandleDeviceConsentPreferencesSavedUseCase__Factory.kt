/*
 * Toothpick factory for HandleDeviceConsentPreferencesSavedUseCase. createInstance needs no
 * dependencies and returns a new instance on each call. getTargetScope passes the scope through
 * unchanged, and all five annotation flags report false, so the class is treated as unscoped and
 * not a singleton.
 */
package com.obnomex.feature.consent.device.domain.usecase

import toothpick.Factory
import toothpick.Scope

class HandleDeviceConsentPreferencesSavedUseCase__Factory : Factory<HandleDeviceConsentPreferencesSavedUseCase> {
    override fun createInstance(scope: Scope): HandleDeviceConsentPreferencesSavedUseCase {
        return HandleDeviceConsentPreferencesSavedUseCase()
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
