/*
 * Toothpick factory that builds ConfigStateStore from an ElapsedRealtime resolved in the
 * requesting scope.
 */
package com.obnomex.component.config.domain.state

import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ConfigStateStore__Factory : Factory<ConfigStateStore> {
  override fun createInstance(scope: Scope): ConfigStateStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ElapsedRealtime::class.java) as ElapsedRealtime
    return ConfigStateStore(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasReleasableAnnotation() = false

  /**
   * With every flag false the store is not cached, so each lookup constructs a new store with its
   * own empty subject.
   */
  override fun hasSingletonAnnotation() = false
}
