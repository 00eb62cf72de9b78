/*
 * Builds PelmeMexServer for Toothpick: createInstance resolves the platform code, customer name,
 * OkHttpClient and Config from the given scope and constructs a new server on each call. The flags
 * all return false and getTargetScope returns its argument, so resolution happens in the caller's
 * scope.
 */
package com.obnomex.feature.catalog.data.feature.pelmemex

import com.obnomex.component.config.domain.Config

import okhttp3.OkHttpClient

import toothpick.Factory
import toothpick.Scope

public class PelmeMexServer__Factory : Factory<PelmeMexServer> {
  public override fun createInstance(scope: Scope): PelmeMexServer {
    val targetScope = getTargetScope(scope)
    val parentScope0 = targetScope
    val parentScope1 = targetScope
    val parentScope2 = targetScope
    val parentScope3 = targetScope
    // Both Strings differ only by qualifier name; param0 must be the PlatformCode value because it
    // is passed as platformCode, and the order here matches the constructor's.
    val param0 = parentScope0.getInstance(String::class.java,"com.obnomex.utils.platform.inject.PlatformCode") as String
    val param1 = parentScope1.getInstance(String::class.java,"com.obnomex.utils.platform.inject.CustomerName") as String
    val param2 = parentScope2.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param3 = parentScope3.getInstance(Config::class.java) as Config
    return PelmeMexServer(
      platformCode = param0,
      customerName = param1,
      okHttpClient = param2,
      config = param3,
    )
  }

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope
}
