/*
 * Creates a PremiumSubscriptionServer for Toothpick by getting each constructor argument from the
 * given scope. The two String arguments are found by their qualifier annotation names. The factory
 * reports no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.premium.data.subscription.api

import app.marker2.StoreBillingInfoRepository
import com.obnomex.feature.premium.data.offer.api.OfferConfigsProvider
import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class PremiumSubscriptionServer__Factory : Factory<PremiumSubscriptionServer> {
  override fun createInstance(scope: Scope): PremiumSubscriptionServer {
    // Dependencies are looked up in the scope the caller passed, as getTargetScope returns it
    // unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java)
    val param2 = targetScope.getInstance(Config::class.java)
    val param3 = targetScope.getInstance(OfferConfigsProvider::class.java)
    val param4 = targetScope.getInstance(StoreBillingInfoRepository::class.java)
    // Both arguments are of type String, so the qualifier name decides which binding is used.
    // Switching the two names would swap platform code and customer name.
    val param5 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode")
    val param6 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName")
    return PremiumSubscriptionServer(param1, param2, param3, param4, param5, param6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
