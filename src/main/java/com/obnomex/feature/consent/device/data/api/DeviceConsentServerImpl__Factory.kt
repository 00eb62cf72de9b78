/*
 * Toothpick factory that builds DeviceConsentServerImpl. It resolves the platform code, the
 * OkHttpClient, the consent URL provider and the payload factory from the given scope. Every
 * annotation query returns false, so the factory reports no scope, singleton or releasable
 * annotation for this type.
 */
package com.obnomex.feature.consent.device.data.api

import com.obnomex.feature.consent.common.api.ConsentPayloadFactory
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope
import consent.ConsentUrlProvider

@Suppress("ClassName")
internal class DeviceConsentServerImpl__Factory : Factory<DeviceConsentServerImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DeviceConsentServerImpl {
       val targetScope = getTargetScope(scope)
        return DeviceConsentServerImpl(
           targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"),
           targetScope.getInstance(OkHttpClient::class.java),
           targetScope.getInstance(ConsentUrlProvider::class.java),
           targetScope.getInstance(ConsentPayloadFactory::class.java)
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
