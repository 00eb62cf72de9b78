/*
 * Toothpick factory for HandleDeviceConsentRefuseUseCase. createInstance resolves the
 * DeviceConsentConfig interface from the scope it is given and passes it to the constructor.
 * handleRefuse later casts this config to DeviceConsentConfigImpl, so the binding must supply that
 * class. Every annotation flag reports false.
 */
package com.obnomex.feature.consent.device.domain.usecase

import com.obnomex.feature.consent.device.domain.DeviceConsentConfig
import toothpick.Factory
import toothpick.Scope

class HandleDeviceConsentRefuseUseCase__Factory : Factory<HandleDeviceConsentRefuseUseCase> {
    override fun createInstance(scope: Scope): HandleDeviceConsentRefuseUseCase {
        val deviceConsentConfig =
            getTargetScope(scope).getInstance(DeviceConsentConfig::class.java) as DeviceConsentConfig
        return HandleDeviceConsentRefuseUseCase(deviceConsentConfig)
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
