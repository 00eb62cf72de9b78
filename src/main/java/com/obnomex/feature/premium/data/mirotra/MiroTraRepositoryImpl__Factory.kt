/*
 * Toothpick factory that builds MiroTraRepositoryImpl around the MiroTraServer resolved from the
 * given scope. Every annotation check returns false, so the repository is unscoped and not a
 * singleton unless a binding says otherwise.
 */
package com.obnomex.feature.premium.data.mirotra

import toothpick.Factory
import toothpick.Scope

class MiroTraRepositoryImpl__Factory : Factory<MiroTraRepositoryImpl> {
  override fun createInstance(scope: Scope): MiroTraRepositoryImpl {
    // The target scope is the requesting scope itself.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.feature.premium.data.mirotra.api.MiroTraServer::class.java) as com.obnomex.feature.premium.data.mirotra.api.MiroTraServer
    return MiroTraRepositoryImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
