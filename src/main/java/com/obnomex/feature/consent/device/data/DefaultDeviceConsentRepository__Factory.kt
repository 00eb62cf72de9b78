/*
 * Toothpick factory that builds DefaultDeviceConsentRepository from the scope it is handed. It
 * looks up the server and the filter use case in that scope. Every annotation query answers false,
 * so the factory reports no scope, singleton or releasable annotation for this type.
 */
package com.obnomex.feature.consent.device.data

import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import consents.api.DeviceConsentServer
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class DefaultDeviceConsentRepository__Factory : Factory<DefaultDeviceConsentRepository> {

    /**
     * Returns the given scope unchanged, so dependencies come from the scope that asked for the
     * instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DefaultDeviceConsentRepository {
       val targetScope = getTargetScope(scope)
        // Arguments follow the constructor order: server first, then the filter use case.
        return DefaultDeviceConsentRepository(
           targetScope.getInstance(DeviceConsentServer::class.java),
           targetScope.getInstance(FilterDeviceConsentUseCase::class.java)
       )
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false || false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false || false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false || false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
