package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.data.drm.remote.DrmServer
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for UpfrontTokenRepositoryImpl (the generated shape); unscoped, so each
 * injection gets a new repository over the shared DrmServer.
 */
internal class UpfrontTokenRepositoryImpl__Factory : Factory<UpfrontTokenRepositoryImpl> {
    override fun createInstance(scope: Scope): UpfrontTokenRepositoryImpl {
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(DrmServer::class.java) as DrmServer
      return UpfrontTokenRepositoryImpl(param1)
    }
    override fun getTargetScope(scope: Scope) = scope
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
  }
