/*
 * Toothpick factory that builds DefaultUpdateDeviceConsentUseCase. createInstance looks up the
 * consent repository, the local explicit repository, ConfigSink and the tagging plan, and passes
 * them in constructor order. Every annotation flag reports false, so no scope or singleton rule
 * applies, and each call builds a new use case.
 */
package com.obnomex.feature.consent.device.domain.usecase

import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.feature.consent.device.domain.DeviceConsentRepository
import com.obnomex.feature.consent.device.domain.LocalExplicitDeviceConsentRepository
import app.config6.ConfigSink
import toothpick.Factory
import toothpick.Scope

class DefaultUpdateDeviceConsentUseCase__Factory : Factory<DefaultUpdateDeviceConsentUseCase> {
    override fun createInstance(scope: Scope): DefaultUpdateDeviceConsentUseCase {
        val targetScope = getTargetScope(scope)
        val deviceConsentRepository =
            targetScope.getInstance(DeviceConsentRepository::class.java) as DeviceConsentRepository
        val localExplicitDeviceConsentRepository =
            targetScope.getInstance(LocalExplicitDeviceConsentRepository::class.java) as LocalExplicitDeviceConsentRepository
        val deviceConsentConsumer =
            targetScope.getInstance(ConfigSink::class.java) as ConfigSink
        val deviceConsentTaggingPlan =
            targetScope.getInstance(DeviceConsentTaggingPlan::class.java) as DeviceConsentTaggingPlan
        return DefaultUpdateDeviceConsentUseCase(
            deviceConsentRepository,
            localExplicitDeviceConsentRepository,
            deviceConsentConsumer,
            deviceConsentTaggingPlan
        )
    }

    /**
     * The scope is returned unchanged, so dependencies resolve from whichever scope asked for the
     * use case.
     */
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
