/*
 * Toothpick factory that builds LegacyAlertModelFactory by fetching its single
 * ZalraTiaResourceManager dependency from the scope being injected into. Every annotation query
 * returns false, so the class is marked neither scoped, singleton nor releasable.
 */
package com.obnomex.component.layout.presentation

import toothpick.Factory
import toothpick.Scope

class LegacyAlertModelFactory__Factory : Factory<com.obnomex.component.layout.presentation.LegacyAlertModelFactory> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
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
   * The resource manager is looked up afresh on each call and must be resolvable from the scope
   * before the constructor can run.
   */
  override fun createInstance(scope: Scope): com.obnomex.component.layout.presentation.LegacyAlertModelFactory {
    val targetScope = getTargetScope(scope)
    // bind app.layout.legacy.ZalraTiaResourceManager
    val zalraTiaResourceManager: app.layout.legacy.ZalraTiaResourceManager = targetScope.getInstance(app.layout.legacy.ZalraTiaResourceManager::class.java)
    return com.obnomex.component.layout.presentation.LegacyAlertModelFactory(zalraTiaResourceManager)
  }
}
