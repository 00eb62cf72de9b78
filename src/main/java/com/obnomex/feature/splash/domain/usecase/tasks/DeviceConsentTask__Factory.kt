/*
 * Builds a DeviceConsentTask for Toothpick from the scope passed in, resolving the consent flow
 * provider, the config sink and the default device consent use case.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import app.config6.ConfigSink
import app.consent5.FlowProvider
import com.obnomex.feature.consent.device.domain.usecase.GetDefaultDeviceConsentUseCase
import toothpick.Factory
import toothpick.Scope

class DeviceConsentTask__Factory : Factory<DeviceConsentTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DeviceConsentTask {
        val targetScope = getTargetScope(scope)
        // The three lookups follow the constructor's parameter order, so reordering
        // DeviceConsentTask's parameters means reordering these too.
        val param1 = targetScope.getInstance(FlowProvider::class.java)
        val param2 = targetScope.getInstance(ConfigSink::class.java)
        val param3 = targetScope.getInstance(GetDefaultDeviceConsentUseCase::class.java)
        return DeviceConsentTask(param1, param2, param3)
    }

    /**
     * All flags return false, so no singleton or releasable handling applies to this binding.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
