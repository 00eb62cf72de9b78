/*
 * Toothpick factory that assembles a PremiumOfferServer from five scope bindings: OkHttpClient,
 * Config, OfferConfigsProvider and two Strings. All flags are false and the target scope is the
 * caller's, so each call makes a new server with its own lazily built Retrofit API.
 */
package com.obnomex.feature.premium.data.offer.api

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class PremiumOfferServer__Factory : Factory<PremiumOfferServer> {
public override fun createInstance(scope: Scope): PremiumOfferServer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param2 = targetScope.getInstance(Config::class.java) as Config
    val param3 = targetScope.getInstance(OfferConfigsProvider::class.java) as OfferConfigsProvider
    // Both Strings have the same type, so each is looked up by its qualifier annotation's full
    // name, and their order must match the constructor, or the platform code would be passed as
    // the customer name.
    val param4 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String
    val param5 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName") as String
    return PremiumOfferServer(param1, param2, param3, param4, param5)
  }

public override fun hasReleasableAnnotation(): Boolean = false

public override fun hasProvidesReleasableAnnotation(): Boolean = false

public override fun hasScopeAnnotation(): Boolean = false

public override fun hasSingletonAnnotation(): Boolean = false

public override fun hasProvidesSingletonAnnotation(): Boolean = false

public override fun getTargetScope(scope: Scope): Scope = scope
}
