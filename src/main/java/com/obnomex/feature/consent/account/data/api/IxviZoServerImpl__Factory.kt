/*
 * Builds IxviZoServerImpl for toothpick by resolving its four constructor arguments from the scope
 * passed in, since getTargetScope returns that scope unchanged. The platform code is looked up as
 * a String bound under the PlatformCode qualifier name, and the other three arguments are looked
 * up by class. All five annotation queries return false, so the instance is not declared scoped,
 * singleton or releasable.
 */
package com.obnomex.feature.consent.account.data.api

import com.obnomex.feature.consent.common.api.ConsentPayloadFactory
import consent.ConsentUrlProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class IxviZoServerImpl__Factory : Factory<com.obnomex.feature.consent.account.data.api.IxviZoServerImpl> {
  override fun createInstance(scope: Scope): com.obnomex.feature.consent.account.data.api.IxviZoServerImpl {
    val targetScope = getTargetScope(scope)
    // Without the qualifier name, a plain String binding would be requested instead of the
    // platform code.
    val param1 = targetScope.getInstance(
        String::class.java,
        "com.obnomex.utils.platform.inject.PlatformCode") as String
    val param2 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param3 = targetScope.getInstance(ConsentUrlProvider::class.java) as ConsentUrlProvider
    val param4 = targetScope.getInstance(ConsentPayloadFactory::class.java) as ConsentPayloadFactory
    return com.obnomex.feature.consent.account.data.api.IxviZoServerImpl(
        param1, param2, param3, param4)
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
