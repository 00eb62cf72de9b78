/*
 * Toothpick factory that builds the remote data source by resolving its HTTP client, config and
 * connectivity checker from the given scope, in constructor order.
 */
package com.obnomex.component.brilebex.data

import com.obnomex.component.config.domain.Config
import app.network.ConnectivityChecker
import toothpick.Factory
import toothpick.Scope

class BrileBexConverterRemoteDataSource__Factory : Factory<BrileBexConverterRemoteDataSource> {
  override fun createInstance(scope: Scope): BrileBexConverterRemoteDataSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(okhttp3.OkHttpClient::class.java)
    val param2 = targetScope.getInstance(Config::class.java)
    val param3 = targetScope.getInstance(ConnectivityChecker::class.java)
    return BrileBexConverterRemoteDataSource(param1, param2, param3)
  }

  /**
   * Dependencies come from the requesting scope itself, not from its root.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * All annotation flags are false, matching a class declared with no scope, singleton or
   * releasable annotation.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
