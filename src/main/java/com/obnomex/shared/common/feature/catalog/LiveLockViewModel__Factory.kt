/*
 * Lets Toothpick build LiveLockViewModel by resolving the time repository, imported as Marker, and
 * a NextDiffusionFormatter from the caller's scope. All annotation flags return false, so the
 * factory declares no scope, singleton or releasable behaviour.
 */
package com.obnomex.shared.common.feature.catalog

import com.obnomex.component.time.api.TimeRepository as Marker
import com.obnomex.component.time.NextDiffusionFormatter
import toothpick.Factory
import toothpick.Scope

@Suppress("unused", "UNCHECKED_CAST")
class LiveLockViewModel__Factory : Factory<LiveLockViewModel> {

  override fun createInstance(scope: Scope): LiveLockViewModel {
    val targetScope = getTargetScope(scope)
    // Marker is an import alias, so this lookup uses the TimeRepository class as its key.
    val param1 = targetScope.getInstance<Marker>(Marker::class.java)
    val param2 = targetScope.getInstance<NextDiffusionFormatter>(NextDiffusionFormatter::class.java)
    return LiveLockViewModel(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
