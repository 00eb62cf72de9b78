/*
 * Toothpick factory for AppLaunchRemoteDataSourceImpl that resolves the HTTP client and two
 * qualified strings from the root scope. It reports scope and singleton annotations and no
 * releasable ones, so one instance is kept at the root.
 */
package com.obnomex.component.config.data.applaunch

import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class AppLaunchRemoteDataSourceImpl__Factory : Factory<AppLaunchRemoteDataSourceImpl> {

      override fun createInstance(scope: Scope): AppLaunchRemoteDataSourceImpl {
        val targetScope = getTargetScope(scope)
        val httpClient = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
        // Both strings share the String type and are told apart only by names equal to the
        // qualifier annotations' fully qualified names. Renaming or moving an annotation requires
        // the same change here and in the binding.
        val applaunchName = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.ApplaunchName") as String
        val baseUrl = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.ApplaunchBaseUrl") as String
        return AppLaunchRemoteDataSourceImpl(httpClient, applaunchName, baseUrl)
      }

      override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
      }

      override fun hasReleasableAnnotation(): Boolean {
          return false
      }

      override fun hasScopeAnnotation(): Boolean {
          return true
      }

      override fun hasProvidesSingletonAnnotation(): Boolean {
          return false
      }

      override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
      }

      override fun hasSingletonAnnotation(): Boolean {
          return true
      }

}
