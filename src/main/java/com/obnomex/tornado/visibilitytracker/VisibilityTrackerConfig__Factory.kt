/*
 * Toothpick factory for VisibilityTrackerConfig, which needs only a Config.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

public class VisibilityTrackerConfig__Factory : Factory<VisibilityTrackerConfig> {
  override fun createInstance(scope: Scope): VisibilityTrackerConfig {
    val targetScope = getTargetScope(scope)
    return VisibilityTrackerConfig(targetScope.getInstance(Config::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    // The root scope is used regardless of the requesting scope. Together with the singleton flag,
    // this lets one instance be shared across all child scopes.
    return scope.getRootScope()
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  /**
   * Singleton is true, so Toothpick reuses the first instance created instead of calling
   * createInstance again.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
