/*
 * Toothpick factory that builds LandingConfigImpl from the Context of the scope that injects it.
 */
package com.obnomex.feature.landing.presentation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class LandingConfigImpl__Factory : Factory<LandingConfigImpl> {
  override fun createInstance(scope: Scope): LandingConfigImpl {
    val targetScope = getTargetScope(scope)
    // getTargetScope returns the requesting scope, so the Context is resolved there.
    val param1 = targetScope.getInstance(Context::class.java)
    return LandingConfigImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  /**
   * Like every flag here this is false, so nothing is cached and each injection creates a new
   * LandingConfigImpl.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
