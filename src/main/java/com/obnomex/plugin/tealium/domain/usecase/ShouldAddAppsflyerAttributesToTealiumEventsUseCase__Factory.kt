/*
 * Lets Toothpick build ShouldAddAppsflyerAttributesToTealiumEventsUseCase by resolving a Context
 * and passing it to the constructor. All five flag methods return false, so Toothpick treats the
 * class as unscoped, with no singleton or releasable handling.
 */
package com.obnomex.plugin.tealium.domain.usecase

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class ShouldAddAppsflyerAttributesToTealiumEventsUseCase__Factory : Factory<ShouldAddAppsflyerAttributesToTealiumEventsUseCase> {
  override fun createInstance(scope: Scope): ShouldAddAppsflyerAttributesToTealiumEventsUseCase {
    // getTargetScope returns the scope it is given, so Context is looked up in the scope that made
    // the request.
    val targetScope = getTargetScope(scope)
    return ShouldAddAppsflyerAttributesToTealiumEventsUseCase(targetScope.getInstance(android.content.Context::class.java) as Context)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
