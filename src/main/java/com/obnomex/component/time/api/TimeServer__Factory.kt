/*
 * Toothpick factory for the singleton TimeServer: it resolves the client bound under the
 * BootstrapOkHttpClient name and the config, then builds the server in the root scope.
 */
package com.obnomex.component.time.api

import com.obnomex.utils.network.annotation.BootstrapOkHttpClient
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class TimeServer__Factory : Factory<TimeServer> {
  override fun createInstance(scope: Scope): TimeServer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(okhttp3.OkHttpClient::class.java, BootstrapOkHttpClient::class.java.name)
    val param2 = targetScope.getInstance(Config::class.java)
    return TimeServer(param1, param2)
  }

  /**
   * The root scope is used so that one instance is shared by every child scope of that root,
   * whichever scope requests it first.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
