/*
 * Toothpick factory that builds MockDeviceConsentServerImpl with a ConfigSink taken from the given
 * scope. Every annotation query returns false, so the factory reports no scope, singleton or
 * releasable annotation for this type.
 */
package com.obnomex.feature.consent.device.data.api

import app.config6.ConfigSink
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class MockDeviceConsentServerImpl__Factory : Factory<MockDeviceConsentServerImpl> {

    /**
     * The same scope is returned, so the ConfigSink is looked up where the request came from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MockDeviceConsentServerImpl {
       val targetScope = getTargetScope(scope)
        return MockDeviceConsentServerImpl(
           targetScope.getInstance(ConfigSink::class.java)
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
