/*
 * Builds the DrmServer singleton for Toothpick, resolving an OkHttpClient and a Config and passing
 * them to the constructor.
 */
package com.obnomex.feature.player.data.drm.remote

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class DrmServer__Factory : Factory<com.obnomex.feature.player.data.drm.remote.DrmServer> {
    override fun createInstance(scope: Scope): com.obnomex.feature.player.data.drm.remote.DrmServer {
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(okhttp3.OkHttpClient::class.java) as OkHttpClient
      val param2 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as Config
      return com.obnomex.feature.player.data.drm.remote.DrmServer(
        param1, 
        param2
      )
    }
    /**
     * Resolution happens in the root scope, and the scope and singleton flags are true. Together
     * these let Toothpick keep one DrmServer in the root scope for every child scope that asks for
     * it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = true
    override fun hasSingletonAnnotation() = true
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
  }
