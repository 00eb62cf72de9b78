/*
 * Tells Toothpick how to build CreditsServer. createInstance pulls the HTTP client, config and
 * dispatcher provider from the target scope and passes them to the constructor in that order. The
 * flag methods report the class's annotations, which the library reads when deciding whether to
 * reuse an instance.
 */
package com.obnomex.feature.credits.data.api

import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class CreditsServer__Factory : Factory<CreditsServer> {
  override fun createInstance(scope: Scope): CreditsServer {
    val finalScope = getTargetScope(scope)
    return CreditsServer(
      finalScope.getInstance(OkHttpClient::class.java),
      finalScope.getInstance(Config::class.java),
      finalScope.getInstance(DispatcherProvider::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Any requesting scope is redirected to the root, so every requester resolves from the same
    // place.
    return scope.getRootScope()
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
    // True together with the singleton flag below, matching the @Singleton on CreditsServer.
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
