/*
 * Toothpick factory that resolves an ElapsedRealtime from the requesting scope and passes it into
 * a new StopWatch. Every annotation flag reports false, so the factory asks for no singleton or
 * scope caching of its own.
 */
package com.obnomex.utils.time

import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

class StopWatch__Factory : Factory<StopWatch> {
  override fun createInstance(scope: Scope): StopWatch {
    // getTargetScope returns the incoming scope, so an ElapsedRealtime binding must be reachable
    // from the scope that asked for the StopWatch.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ElapsedRealtime::class.java)
    return StopWatch(param1)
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
