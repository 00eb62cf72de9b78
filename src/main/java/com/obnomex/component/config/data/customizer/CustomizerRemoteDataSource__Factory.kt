/*
 * Builds CustomizerRemoteDataSource from the root scope, so child scopes share one instance. The
 * two Strings are fetched by qualifier names spelled as full annotation class names, so renaming
 * or moving those annotations means changing these strings too.
 */
package com.obnomex.component.config.data.customizer

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

internal class CustomizerRemoteDataSource__Factory : Factory<CustomizerRemoteDataSource> {
  override fun createInstance(scope: Scope): CustomizerRemoteDataSource {
    val targetScope = getTargetScope(scope)
    return CustomizerRemoteDataSource(targetScope.getInstance(OkHttpClient::class.java), targetScope.getInstance(Config::class.java), targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"), targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.ApplaunchName"))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    // Set to true together with the singleton flag, matching the root scope chosen above.
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

}
